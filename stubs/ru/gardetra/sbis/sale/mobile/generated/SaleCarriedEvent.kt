// Stand-in for the native core's binding of the "sale carried" event (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Продажа [operationId] проведена способом [operationPaymentType]. */
data class SaleCarriedEvent(val operationId: String, val operationPaymentType: OperationKkmPaymentType)
