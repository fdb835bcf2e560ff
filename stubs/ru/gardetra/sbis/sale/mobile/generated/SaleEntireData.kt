// Stand-in for the native core's binding of a whole sale (the core is not here): the sale and the discount card
// attached to it.
package ru.gardetra.sbis.sale.mobile.generated

import java.util.UUID

/** Продажа и дисконтная карта, привязанная к ней. */
class SaleEntireData(
    var saleModel: SaleModel = SaleModel(UUID.randomUUID(), false, null, null, null),
    var discountCardNumber: String? = null
)
