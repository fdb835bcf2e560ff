/*
 * Handles the toolbar back button in settings: it fires the host view model click event when
 * something observes it, otherwise closes all right panels if one is open, otherwise falls back to
 * default navigation.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui

import androidx.fragment.app.Fragment

import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.toolbar.presentation.NavigationDelegate
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModel

class SettingsNavigationDelegate(
    private val hostViewModel: HostViewModel,
    fragment: Fragment
) : NavigationDelegate(fragment) {
    override fun navigationBack() {
        val activity = fragment.activity
        val rightPanelManager = if (activity is RightPanelManager) activity else null

        if (hostViewModel.toolbarBackNavigationButtonClickEvent.hasObservers()) {
            hostViewModel.toolbarBackNavigationButtonClickEvent.call()
        } else if (rightPanelManager!!.isRightPanelOpened) {
            rightPanelManager.closeAllRightPanels()
        } else {
            super.navigationBack()
        }
    }
}
