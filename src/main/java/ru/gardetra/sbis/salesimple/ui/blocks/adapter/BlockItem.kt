package ru.gardetra.sbis.salesimple.ui.blocks.adapter

/**
 * Элемент таблицы плиток.
 */
sealed class BlockItem {

    /** Плитка товара: название и цена, размер плитки и цвета текста. */
    data class PriceItem(
        val id: Long,
        val priceName: String,
        val price: String,
        val width: Int,
        val height: Int,
        val textColor: Int,
        val priceColor: Int,
        val onClick: (PriceItem) -> Unit
    ) : BlockItem()

    /** Плитка товара с фото. */
    data class PhotoPriceItem(val id: Long, val priceName: String, val price: String, val photo: String?) : BlockItem()

    /** Название секции во всю строку; нажатие открывает все товары секции. */
    data class GroupItem(val sectionId: Long, val name: String, val onClick: (GroupItem) -> Unit) : BlockItem()
}
