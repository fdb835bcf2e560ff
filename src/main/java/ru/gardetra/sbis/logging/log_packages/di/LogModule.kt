/*
 * Dagger module that supplies the core log package collection wrapped in a DependencyProvider.
 */
package ru.gardetra.sbis.logging.log_packages.di

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.platform.logdelivery.generated.LogPackageCollection

/**
 * Модуль пакетов логов.
 */
@Module
class LogModule {

    /**
     * JvmName sets the JVM name of this internal provider method.
     */
    @Provides
    @JvmName("provideLogPackageCollection\$logging_multRelease")
    internal fun provideLogPackageCollection(): DependencyProvider<LogPackageCollection> =
        DependencyProvider.create { LogPackageCollection.instance() }
}
