// Stand-in for the native core's binding of a cash register operation card (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Операция по кассе.
 *
 * @property documentType 1 — чек, 2 — чек коррекции, 0 — прочие документы.
 * @property sum сумма операции; у X-отчёта — наличные в ящике на момент отчёта.
 * @property goods названия товаров чека; у прочих документов пусто.
 * @property taxSystem система налогообложения чека коррекции, код ФНС; null - не указана.
 * @property kkmId касса, на которой пробит чек коррекции; null - не указана.
 * @property salesPointId точка продаж чека коррекции; null - не указана.
 * @property prepaidSum предоплата в чеке, [creditSum] — кредит, [contact] — контакт, на который ушел электронный чек.
 * @property reason причина возврата у чека возврата; null - нет.
 */
data class OperationKkmCardModel(
    val uuid: UUID,
    val shiftKey: UUID,
    val shiftNumber: Long,
    val operationType: OperationKkmOperationType,
    val documentType: Short,
    val paymentType: OperationKkmPaymentType?,
    val sum: BigDecimal,
    val dateTime: Date,
    val comment: String,
    val goods: List<String> = emptyList(),
    val taxSystem: Int? = null,
    val kkmId: Long? = null,
    val salesPointId: String? = null,
    val prepaidSum: BigDecimal = BigDecimal.ZERO,
    val creditSum: BigDecimal = BigDecimal.ZERO,
    val contact: String? = null,
    val reason: String? = null
)
