package ru.gardetra.retail.common.view.adapter.items

/**
 * Модель элемента всплывающего меню с возможностью выбора.
 */
interface RetailPopupMenuSelectableItem : BaseRetailPopupMenuItem {
    /**
     * Mutable, so selection can be toggled on the same instance.
     */
    var isSelected: Boolean
}
