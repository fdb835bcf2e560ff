package ru.gardetra.retail.common.view.adapter.items

/**
 * Модель элемента всплывающего меню с выбранным\не выбраным состоянием.
 */
interface RetailPopupMenuIndicatableItem : BaseRetailPopupMenuItem {
    /**
     * Same name as in the checkbox item, but without model.
     */
    val isChecked: Boolean
}
