package ru.gardetra.retail.cashboxescommon.delegate

import io.reactivex.Observable
import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.PaymentType
import ru.gardetra.retail.cashboxescommon.model.SalePaymentData
import ru.gardetra.retail.cashboxescommon.model.SalePrepaymentData
import ru.gardetra.sbis.design.retail_models.Amount

/**
 * Оплата продаж; живет дольше экрана оплаты, итог приходит в [paymentFinished].
 */
interface SalePaymentDelegate {

    val paymentFinished: Observable<SalePaymentData>

    val paymentError: Observable<UUID>

    val prepaymentFinished: Observable<SalePrepaymentData>

    fun isPaymentRunnedOrCompleted(saleUuid: UUID): Boolean

    fun onContentAction(actionId: String): Boolean

    /** Оплатить продажу [saleUuid] суммами [amount]; [paidValue] - сумма к оплате. */
    fun pay(saleUuid: UUID, amount: Amount, paidValue: BigDecimal, sendReceiptContacts: Contacts, paymentType: PaymentType)

    fun removePaymentFromRunning(saleUuid: UUID)
}

/**
 * Подготовка к оплате на экране продажи.
 */
interface SalePaymentStartHandler {

    /** Закрыть продажу для изменений и подготовить следующую. */
    fun lockSaleAndPrepareAnotherOneBeforePayment(): io.reactivex.Completable
}
