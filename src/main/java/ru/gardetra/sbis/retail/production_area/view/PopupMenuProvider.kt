/*
 * Gives PopupMenuController a lifecycle to observe, factories for the menu and its adapter, and
 * the item click handler.
 */
package ru.gardetra.sbis.retail.production_area.view

import androidx.lifecycle.LifecycleOwner

import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

internal interface PopupMenuProvider<ITEM : BaseRetailPopupMenuItem> : LifecycleOwner {

    val onItemClick: (item: ITEM) -> Unit
    /**
     * Called again on each resume after a stop, so it should return a new menu every time.
     */
    val createPopupMenuAction: () -> DefaultPopupMenu
    val createPopupMenuAdapterAction: () -> RetailPopupMenuAdapter<ITEM>
}
