/*
 * Yields a check that two PriceItem values match in price name and price, both compared with ==.
 */
package ru.gardetra.retail.sale_register.filled_register.presentation.view

import ru.gardetra.sbis.salesimple.ui.blocks.adapter.BlockItem

/**
 * Функция-сравнение [BlockItem.PriceItem] эл-тов для адаптеров списков.
 *
 */
internal val PriceItemComparator: (old: BlockItem.PriceItem, item: BlockItem.PriceItem) -> Boolean
    get() {
        // Each read of the property builds a new lambda, and photo is not part of this check.
        return { old, item ->
            old.priceName == item.priceName &&
            old.price == item.price
        }
    }
