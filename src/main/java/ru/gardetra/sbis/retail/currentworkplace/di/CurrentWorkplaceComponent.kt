/*
 * The objects the current workplace screens use: a workplace command wrapper, shared preferences,
 * the module's fragment provider, the other modules' dependencies, and facades for sales points,
 * devices and linked price lists.
 */
package ru.gardetra.sbis.retail.currentworkplace.di

import android.content.SharedPreferences
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceCommandWrapper
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFacade
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePluginInitializeDependency
import ru.gardetra.sbis.retail.settingscommon.feature.currentworkplace.ui.CurrentWorkplaceFragmentProvider

/**
 * Компонент модуля текущего рабочего места.
 */
interface CurrentWorkplaceComponent {

    val workplaceCommandWrapper: WorkplaceCommandWrapper

    /**
     * In the component built by CurrentWorkplaceComponentProvider, these are the application's
     * default shared preferences.
     */
    val sharedPreferences: SharedPreferences

    val feature: CurrentWorkplaceFragmentProvider

    /** Экраны других модулей, которые отдал плагин. */
    val dependency: CurrentWorkplacePluginInitializeDependency

    val salesPointFacade: SalesPointFacade

    val deviceFacade: DeviceFacade

    /** Прайс-листы склада точки продаж, для плиток. */
    val linkedPricelistFacade: LinkedPricelistFacade
}
