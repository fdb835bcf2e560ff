/*
 * Pairs a position name with its marking parameters; its text form is only the name.
 */
package ru.gardetra.retail.cashboxescommon.model.salemobile

import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/** Позиция продажи с параметрами маркировки. */
data class BasicSaleNomenclature(val name: String, val markedGoodsParams: MarkedGoodsParams) {
    fun nomenclatureToString(): String = name
}
