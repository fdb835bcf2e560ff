/*
 * Supplies the price list holder used for return sales.
 */
package ru.gardetra.sbis.retail_decl.cashboxes

/** Прайс-лист возврата. */
interface PriceListHolderForReturnProvider {
    fun getPriceListHolder(): SaleFeature.PriceListHolder
}
