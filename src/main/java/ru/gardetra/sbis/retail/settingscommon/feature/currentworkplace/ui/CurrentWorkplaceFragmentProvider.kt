/*
 * Declares a Feature whose single method returns the current workplace settings fragment for a
 * caller to show.
 */
package ru.gardetra.sbis.retail.settingscommon.feature.currentworkplace.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Отдает фрагмент настроек текущего рабочего места.
 */
interface CurrentWorkplaceFragmentProvider : Feature {

    fun createCurrentWorkplaceFragment(): Fragment
}
