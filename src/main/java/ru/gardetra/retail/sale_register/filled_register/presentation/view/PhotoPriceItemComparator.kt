/*
 * Yields a check that two PhotoPriceItem values match in price name, price and photo, all compared
 * with ==.
 */
package ru.gardetra.retail.sale_register.filled_register.presentation.view

import ru.gardetra.sbis.salesimple.ui.blocks.adapter.BlockItem

/**
 * Функция-сравнение [BlockItem.PhotoPriceItem] эл-тов для адаптеров списков.
 *
 */
internal val PhotoPriceItemComparator: (old: BlockItem.PhotoPriceItem, item: BlockItem.PhotoPriceItem) -> Boolean
    get() { return {
            // Each read of the property builds a new lambda.
            old, item -> old.priceName == item.priceName &&
                         old.price == item.price &&
                         old.photo == item.photo }
    }
