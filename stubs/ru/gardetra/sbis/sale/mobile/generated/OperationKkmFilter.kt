// Stand-in for the native core's binding of the cash register operation filter (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.util.Date
import java.util.UUID

/**
 * Фильтр операций по кассе. Пустой список или null не ограничивает выборку.
 *
 * @property searchString часть комментария операции.
 * @property documentTypes типы документов: 1 — чек, 2 — чек коррекции.
 */
class OperationKkmFilter {
    var shiftKey: UUID? = null
    var shiftNumber: Long? = null
    var searchString: String? = null
    var operationTypes: ArrayList<OperationKkmOperationType> = ArrayList()
    var documentTypes: ArrayList<Short> = ArrayList()
    var paymentTypes: ArrayList<OperationKkmPaymentType> = ArrayList()
    var dateStart: Date? = null
    var dateEnd: Date? = null
}
