/*
 * Supplies the change history screen as a fragment through a Feature that other modules can
 * request.
 */
package ru.gardetra.sbis.retail.settingscommon.feature.change_history.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

interface ChangeHistoryFragmentProvider : Feature {

    fun getChangeHistoryFragment(): Fragment
}
