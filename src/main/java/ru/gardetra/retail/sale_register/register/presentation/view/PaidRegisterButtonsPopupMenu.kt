/*
 * Builds a popup menu anchored to the given view from the given items, wiring the adapter's close
 * button to the caller's callback and hiding the menu before a clicked item is handed to the
 * caller.
 */
package ru.gardetra.retail.sale_register.register.presentation.view

import android.view.View
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

/**
 * Класс, описывающий собой меню кнопки "Ещё" на экране продажи.
 */
internal class PaidRegisterButtonsPopupMenu {
    fun createMenu(
        anchorView: View,
        itemClick: (PaidRegisterSellButtonsItemVm) -> Unit,
        closeClick: () -> Unit,
        items: List<PaidRegisterSellButtonsItemVm>
    ): DefaultPopupMenu {
        val adapter = RetailPopupMenuAdapter(items).apply {
            setOnCloseButtonClick(closeClick)
        }

        return DefaultPopupMenu(anchorView.context, true).apply {
            setAdapter(adapter)
            setOnDismissListener {}
            // The menu is hidden before itemClick runs, so the caller's handler is reached only
            // after the hide request.
            adapter.setOnItemClick {
                hideMenu()
                itemClick(it)
            }
        }
    }
}
