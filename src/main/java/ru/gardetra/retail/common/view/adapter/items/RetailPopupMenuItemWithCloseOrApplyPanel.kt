package ru.gardetra.retail.common.view.adapter.items

/**
 * Модель элемента всплывающего меню с панелью кнопок закрыть и применить.
 */
interface RetailPopupMenuItemWithCloseOrApplyPanel : BaseRetailPopupMenuItem {
    val isPanelSupported: Boolean
    /**
     * Mutable, unlike isPanelSupported, so it can change after creation.
     */
    var isApplyPanelButtonVisible: Boolean
}
