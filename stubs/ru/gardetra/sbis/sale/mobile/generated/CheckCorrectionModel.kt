// Stand-in for the native core's binding of a correction receipt (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.math.BigDecimal

/**
 * Чек коррекции.
 *
 * @property operationType SALE — коррекция прихода, PURCHASE — коррекция расхода.
 * @property taxSystem система налогообложения, код ФНС.
 * @property kkmId касса рабочего места, на которой пробивается чек; null - не указана.
 * @property salesPointId точка продаж рабочего места; null - не указана.
 */
class CheckCorrectionModel(
    var operationType: OperationKkmOperationType = OperationKkmOperationType.SALE,
    var paymentType: OperationKkmPaymentType = OperationKkmPaymentType.CASH,
    var sum: BigDecimal = BigDecimal.ZERO,
    var reason: String = "",
    var taxSystem: Int = 0,
    var kkmId: Long? = null,
    var salesPointId: String? = null
)
