package ru.gardetra.retail.common.view.adapter.items

/**
 * Модель элемента всплывающего меню с подробным описанием.
 */
interface RetailPopupMenuDetailedItem : BaseRetailPopupMenuItem {
    /**
     * Plain Int ids with no defaults; implementers must supply both.
     */
    val descriptionResId: Int
    val imageAttrResId: Int
}
