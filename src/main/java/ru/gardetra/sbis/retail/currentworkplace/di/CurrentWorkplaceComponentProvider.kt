/*
 * Gives out the current workplace component in two ways. The one-argument get returns the
 * component that the plugin keeps in singletonComponent. The two-argument get builds a new
 * component: its facades come from their instance() calls and its preferences are the
 * application's defaults.
 */
package ru.gardetra.sbis.retail.currentworkplace.di

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepositoryImpl
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFacade
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePlugin
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePluginInitializeDependency
import ru.gardetra.sbis.retail.currentworkplace.ui.CurrentWorkplaceFragmentProviderImpl

/**
 * Отдает компонент текущего рабочего места приложения.
 */
object CurrentWorkplaceComponentProvider {

    /** Компонент, который собрал плагин при инициализации приложения [application]. */
    fun get(application: Application): CurrentWorkplaceComponent = CurrentWorkplacePlugin.singletonComponent

    /** Новый компонент приложения [application] с экранами других модулей из [dependency]. */
    fun get(application: Application, dependency: CurrentWorkplacePluginInitializeDependency): CurrentWorkplaceComponent =
        object : CurrentWorkplaceComponent {
            // Each new component gets its own wrapper over a repository built on
            // WorkplaceFacade.instance().
            override val workplaceCommandWrapper = WorkplaceCommandWrapper(WorkplaceRepositoryImpl(WorkplaceFacade.instance()))
            // The application's default preferences file, which other code that reads the default
            // preferences also sees.
            override val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
            // The provider object itself, so every component returns the same provider.
            override val feature = CurrentWorkplaceFragmentProviderImpl
            override val dependency = dependency
            // Facades are fetched once, when the component is built, and then reused by everyone
            // who uses this component.
            override val salesPointFacade: SalesPointFacade = SalesPointFacade.instance()
            override val deviceFacade: DeviceFacade = DeviceFacade.instance()
            override val linkedPricelistFacade: LinkedPricelistFacade = LinkedPricelistFacade.instance()
        }
}
