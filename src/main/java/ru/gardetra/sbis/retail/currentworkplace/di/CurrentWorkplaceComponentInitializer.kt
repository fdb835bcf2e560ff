package ru.gardetra.sbis.retail.currentworkplace.di

import android.app.Application
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePluginInitializeDependency
import ru.gardetra.sbis.retail.settingscommon.di.SettingsCommonComponent

/**
 * Собирает [CurrentWorkplaceComponent] при инициализации плагина. Экрану текущего рабочего места
 * из [parentComponent] и [dependency] пока ничего не нужно: он читает рабочее место через компонент.
 */
internal class CurrentWorkplaceComponentInitializer(
    parentComponent: SettingsCommonComponent,
    dependency: CurrentWorkplacePluginInitializeDependency
) {

    fun init(commonSingletonComponent: CommonSingletonComponent): CurrentWorkplaceComponent =
        CurrentWorkplaceComponentProvider.get(commonSingletonComponent.context.applicationContext as Application)
}
