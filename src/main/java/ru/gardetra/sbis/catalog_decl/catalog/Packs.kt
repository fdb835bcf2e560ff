package ru.gardetra.sbis.catalog_decl.catalog

import java.math.BigDecimal

/**
 * Упаковка номенклатуры.
 *
 * @property qty количество единиц в упаковке
 */
data class Pack(val title: String?, val qty: BigDecimal?)

/**
 * Упаковки номенклатуры: выбранная [pack].
 */
data class Packs(val pack: Pack?)
