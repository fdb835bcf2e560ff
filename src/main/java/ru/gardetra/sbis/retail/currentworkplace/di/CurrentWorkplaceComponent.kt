package ru.gardetra.sbis.retail.currentworkplace.di

import android.content.SharedPreferences
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceCommandWrapper
import ru.gardetra.sbis.retail.settingscommon.feature.currentworkplace.ui.CurrentWorkplaceFragmentProvider

/**
 * Компонент модуля текущего рабочего места.
 */
interface CurrentWorkplaceComponent {

    val workplaceCommandWrapper: WorkplaceCommandWrapper

    val sharedPreferences: SharedPreferences

    val feature: CurrentWorkplaceFragmentProvider
}
