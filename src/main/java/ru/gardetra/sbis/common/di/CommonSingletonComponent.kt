/*
 * Dagger component for app-wide helpers built over the application context. Factory.create binds
 * that context, which is its only input, and DaggerCommonSingletonComponent implements the
 * component.
 */
package ru.gardetra.sbis.common.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper

/**
 * Общий синглтон компонент приложения. Его зависимостями пользуются компоненты фича-модулей.
 */
@Singleton
@Component
interface CommonSingletonComponent {

    /**
     * Контекст приложения.
     */
    val context: Context

    val resourceProvider: ResourceProvider

    val rxBus: RxBus

    val networkUtils: NetworkUtils

    val scrollHelper: ScrollHelper

    @Component.Factory
    interface Factory {

        /**
         * @param context контекст приложения.
         */
        fun create(@BindsInstance context: Context): CommonSingletonComponent
    }
}
