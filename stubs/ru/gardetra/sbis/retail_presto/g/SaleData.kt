// Stand-in for the native core's binding of a sale's header (the core is not here): the discount card and the client
// attached to the sale.
package ru.gardetra.sbis.retail_presto.g

import java.util.UUID

/** Дисконтная карта и клиент продажи [uuid]. */
data class SaleData(
    val uuid: UUID,
    val discountCardNumber: String?,
    val clientUuid: UUID?,
    val clientName: String?
)
