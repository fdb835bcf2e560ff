package ru.gardetra.sbis.retail_decl.cashboxes

import java.math.BigDecimal
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Единица измерения номенклатуры с ценой.
 *
 * @property packs упаковка; null - базовая единица
 * @property price цена за единицу
 * @property selected выбрана в позиции
 */
data class PacksWithPrice(
    val packs: Packs?,
    val price: BigDecimal,
    val selected: Boolean = false
)
