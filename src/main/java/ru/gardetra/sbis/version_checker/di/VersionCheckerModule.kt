/*
 * Provides UpdatePresenter, built from the app dependency and the VersionManager.
 * VersioningSingletonComponentImpl calls this module's provider factory on every
 * getUpdatePresenter request.
 */
package ru.gardetra.sbis.version_checker.di

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.version_checker.ui.base.UpdatePresenter
import ru.gardetra.sbis.version_checker_decl.VersionManager
import ru.gardetra.sbis.version_checker_decl.VersioningDependency

/**
 * Зависимости экранов обновления.
 */
@Module
internal class VersionCheckerModule {

    @Provides
    @JvmName("providesUpdatePresenter\$version_checker_multRelease")
    internal fun providesUpdatePresenter(dependency: VersioningDependency, versionManager: VersionManager): UpdatePresenter =
        UpdatePresenter(dependency, versionManager)
}
