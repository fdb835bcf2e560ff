package ru.gardetra.retail.cashboxescommon.model

import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmCardModel

/**
 * Операция по кассе в списке операций смены.
 *
 * @property uuid идентификатор операции.
 * @property operationType тип операции.
 * @property sum сумма операции.
 * @property dateTime время операции.
 */
data class OperationKkmCard(
    val uuid: UUID,
    val operationType: OperationKkmOperationType,
    val sum: BigDecimal,
    val dateTime: Date
)

fun OperationKkmCardModel.map(): OperationKkmCard = OperationKkmCard(
    uuid = uuid,
    operationType = operationType.map(),
    sum = sum,
    dateTime = dateTime
)
