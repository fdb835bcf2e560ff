package ru.gardetra.sbis.retail.currentworkplace.di

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepositoryImpl
import ru.gardetra.sbis.retail.currentworkplace.ui.CurrentWorkplaceFragmentProviderImpl

/**
 * Отдает компонент текущего рабочего места приложения [application].
 */
object CurrentWorkplaceComponentProvider {

    fun get(application: Application): CurrentWorkplaceComponent = object : CurrentWorkplaceComponent {
        override val workplaceCommandWrapper = WorkplaceCommandWrapper(WorkplaceRepositoryImpl(WorkplaceFacade.instance()))
        override val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        override val feature = CurrentWorkplaceFragmentProviderImpl
    }
}
