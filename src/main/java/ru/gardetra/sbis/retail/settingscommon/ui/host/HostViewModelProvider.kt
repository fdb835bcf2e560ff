package ru.gardetra.sbis.retail.settingscommon.ui.host

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Доступ к общей [HostViewModel] вкладок настроек.
 */
interface HostViewModelProvider {

    /** Вью модель хоста настроек, общая для всех фрагментов [activity]. */
    fun getHostViewModel(activity: FragmentActivity): HostViewModel =
        ViewModelProvider(activity)[HostViewModel::class.java]
}
