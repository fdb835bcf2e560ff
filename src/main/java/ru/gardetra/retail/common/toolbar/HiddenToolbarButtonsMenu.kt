/*
 * Shows toolbar actions that did not fit as a popup list and reports the chosen action's actionId
 * to the caller. The adapter and menu are built in the constructor, so the fragment must already
 * be attached there.
 */
package ru.gardetra.retail.common.toolbar

import android.view.View
import androidx.fragment.app.Fragment
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

/**
 * Меню кнопок тулбара, которым не хватило места.
 */
class HiddenToolbarButtonsMenu(fragment: Fragment, actions: List<HiddenButtonAction>) {

    private val adapter = RetailPopupMenuAdapter(actions)
    private val menu = DefaultPopupMenu(fragment.requireContext(), true).apply { setAdapter(adapter) }

    fun show(anchor: View, onActionClick: OnHiddenButtonActionClick) {
        // The click handler is replaced on every show, so only the most recent caller is notified.
        // The menu closes before the callback runs.
        adapter.setOnItemClick {
            menu.hideMenu()
            onActionClick.onToolbarHiddenButtonClick(it.actionId)
        }
        menu.showMenu(anchor)
    }

    fun hideAndResetListener() {
        menu.hideMenu()
        // A no-op handler means a click that arrives after hiding reaches no caller.
        adapter.setOnItemClick {}
    }
}
