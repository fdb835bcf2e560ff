/*
 * Dagger module that gives the registration data-filling screen a new NetworkUtils built from the
 * Context in the graph.
 */
package ru.gardetra.sbis.login.retail.registration.datafilling.di

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.util.NetworkUtils

/**
 * Модуль экрана заполнения данных регистрации.
 */
@Module
class RegistrationDataFillingModule {

    @Provides
    fun provideNetworkUtils(appContext: Context): NetworkUtils = NetworkUtils(appContext)
}
