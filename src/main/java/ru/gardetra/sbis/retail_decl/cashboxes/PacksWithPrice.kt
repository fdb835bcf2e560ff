package ru.gardetra.sbis.retail_decl.cashboxes

import java.math.BigDecimal
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Единица измерения номенклатуры с ценой.
 *
 * @property packs упаковка; null - базовая единица
 * @property price цена за единицу
 * @property selected выбрана в позиции
 * @property manualPrice цена, введённая вручную
 */
data class PacksWithPrice(
    val packs: Packs?,
    val price: BigDecimal,
    val selected: Boolean = false,
    val manualPrice: BigDecimal? = null
) {
    /** Выбрана пользователем в позиции. */
    val isSelectedByUser: Boolean get() = selected
}
