package ru.gardetra.retail.cashboxescommon.model

import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import ru.gardetra.sbis.crud.sale.model.PaymentType
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmCardModel
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType

/**
 * Операция по кассе в списке операций смены.
 *
 * @property uuid идентификатор операции.
 * @property operationType тип операции.
 * @property sum сумма операции.
 * @property dateTime время операции.
 * @property paymentType вид оплаты чека.
 * @property goods названия товаров чека; у внесений и изъятий пусто.
 */
data class OperationKkmCard(
    val uuid: UUID,
    val operationType: OperationKkmOperationType,
    val sum: BigDecimal,
    val dateTime: Date,
    val paymentType: PaymentType = PaymentType.UNKNOWN,
    val goods: List<String> = emptyList()
)

fun OperationKkmCardModel.map(): OperationKkmCard = OperationKkmCard(
    uuid = uuid,
    operationType = operationType.map(),
    sum = sum,
    dateTime = dateTime,
    paymentType = when (paymentType) {
        OperationKkmPaymentType.CASH -> PaymentType.CASH
        OperationKkmPaymentType.CASHLESS -> PaymentType.CARD
        OperationKkmPaymentType.QR_CODE -> PaymentType.QR_CODE
        OperationKkmPaymentType.INTERNET -> PaymentType.INTERNET
        OperationKkmPaymentType.NON_FISCAL, null -> PaymentType.UNKNOWN
    },
    goods = goods
)
