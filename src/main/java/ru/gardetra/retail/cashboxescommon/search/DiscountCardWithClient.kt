/*
 * Search-by-barcode result that pairs the found discount card with a client, which may be null.
 */
package ru.gardetra.retail.cashboxescommon.search

import ru.gardetra.retail.cashboxescommon.model.DiscountCardSearchInfo
import ru.gardetra.retail.cashboxescommon.model.client.Client

class DiscountCardWithClient(
    val foundCard: DiscountCardSearchInfo,
    val client: Client?
) : SearchByBarcodeResult()
