package ru.gardetra.sbis.retail.production_area.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

import android.view.View

internal class PopupMenuController<ITEM : BaseRetailPopupMenuItem>(
    private val provider: PopupMenuProvider<ITEM>
) : LifecycleObserver {

    private var popupMenu: DefaultPopupMenu? = null
    private var popupMenuAdapter: RetailPopupMenuAdapter<ITEM>? = null

    init {
        provider.lifecycle.addObserver(this)
    }

    /**
     * Menu and adapter are rebuilt on every resume after a stop, so each stop and resume cycle gets
     * fresh instances. A resume after a pause alone keeps the menu, which may still be shown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun createAndInitMenu() {
        if (popupMenu != null) return
        popupMenu = provider.createPopupMenuAction()
        popupMenuAdapter = provider.createPopupMenuAdapterAction()
        popupMenuAdapter?.setOnItemClick(provider.onItemClick)
        popupMenu?.setAdapter(popupMenuAdapter!!)
    }

    /**
     * From here until the next resume, hideMenu, reload and showMenu do nothing. Items must be
     * reloaded after resume because the adapter is new.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyMenu() {
        popupMenu?.hideMenu()
        popupMenu = null
        popupMenuAdapter = null
    }

    fun hideMenu() {
        popupMenu?.hideMenu()
    }

    fun reload(items: List<ITEM>) {
        popupMenuAdapter?.reload(items)
    }

    fun showMenu(view: View) {
        popupMenu?.showMenu(view)
    }
}
