package ru.gardetra.retail.common.view.adapter.items

/**
 * Модель элемента всплывающего меню с чекбоксом.
 */
interface RetailPopupMenuCheckboxItem : BaseRetailPopupMenuItem {
    val isChecked: Boolean
    /**
     * Typed as Any, so consumers must cast it themselves.
     */
    val model: Any
}
