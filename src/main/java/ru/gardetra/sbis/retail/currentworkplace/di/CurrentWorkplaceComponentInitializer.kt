/*
 * Gets the Application from the settings component's context and asks
 * CurrentWorkplaceComponentProvider for a new component bound to the plugin's dependencies.
 */
package ru.gardetra.sbis.retail.currentworkplace.di

import android.app.Application
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePluginInitializeDependency
import ru.gardetra.sbis.retail.settingscommon.di.SettingsCommonComponent

/**
 * Собирает [CurrentWorkplaceComponent] при инициализации плагина: экрану нужны экраны и фичи
 * других модулей из [dependency].
 */
internal class CurrentWorkplaceComponentInitializer(
    private val parentComponent: SettingsCommonComponent,
    private val dependency: CurrentWorkplacePluginInitializeDependency
) {

    /**
     * Each call builds a new component with fresh facade lookups, and the cast throws if the
     * application context is not an Application.
     */
    fun init(commonSingletonComponent: CommonSingletonComponent): CurrentWorkplaceComponent =
        CurrentWorkplaceComponentProvider.get(parentComponent.getContext().applicationContext as Application, dependency)
}
