/*
 * Wraps blocking sale, payment and device repository calls as Rx sources for the payment screen.
 * Each source is deferred until subscription, runs its blocking work on the io scheduler and
 * delivers on the Android main thread. All QR payment methods are delegated to the injected
 * QRCodePaymentDelegateImpl. checkCodeMarksAsync returns a token that CodeMarksValidator matches
 * against later sale-change events to tell when that check has finished.
 */
package ru.gardetra.retail.cashboxes.ui.payment.domain

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.ui.payment.model.PaymentRepository
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentDelegate
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentDelegateImpl
import ru.gardetra.retail.cashboxescommon.events.review.RetailReviewEvent
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.KmToCheck
import ru.gardetra.retail.cashboxescommon.model.PaymentType
import ru.gardetra.retail.cashboxescommon.model.payment.toPaymentAmountModel
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleTotalSumBySno
import ru.gardetra.retail.cashboxescommon.model.toController
import ru.gardetra.retail.common.performance.traceOperation
import ru.gardetra.retail.sale_register.filled_register.data.SaleEntireData
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper
import ru.gardetra.sbis.crud.sale.model.PaymentType as SaleCrudPaymentType
import ru.gardetra.sbis.design.retail_models.Amount
import ru.gardetra.sbis.review.decl.ReviewFeature

/**
 * Holds no mutable state of its own, so every call builds an independent source and nothing runs
 * until it is subscribed.
 */
internal class PaymentInteractor @Inject constructor(
    private val repository: PaymentRepository,
    private val saleRepository: SaleRepository,
    private val deviceCommandWrapper: DeviceCommandWrapper,
    private val reviewFeature: ReviewFeature,
    qrCodePaymentDelegateImpl: QRCodePaymentDelegateImpl,
) : QRCodePaymentDelegate by qrCodePaymentDelegateImpl {

    /**
     * Проверка кода маркировки
     *
     * @param saleUuid uuid продажи
     * @param codes список номенклатур с проверками кодов маркировки
     */
    fun checkCodeMarksAsync(
        saleUuid: UUID,
        codes: List<KmToCheck>
    ): Single<Int> =
        Single.fromCallable {
            // Each KmToCheck is converted for the controller. The repository returns an Int that
            // CodeMarksValidator compares with the operation tokens of sale-change events.
            val nomenclatureCodeToCheckListForController = codes.map { it.toController() }
            return@fromCallable saleRepository.checkCodeMarksAsync(nomenclatureCodeToCheckListForController, saleUuid)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getSaleSumsBySno(saleUuid: UUID): Single<List<SaleTotalSumBySno>> {
        // The repository is read only on subscription, on the io scheduler, and the list is
        // delivered on the main thread.
        return Single.fromCallable { saleRepository.getSaleSumsBySno(saleUuid) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun hasActivePaymentTerminal(): Single<Boolean> {
        // Any emitted terminal maps to true, finishing without one yields false, and errors pass
        // through unchanged.
        return deviceCommandWrapper.getActivePaymentTerminal()
            .map { true }
            .toSingle(false)
    }

    /**
     * Произведение оплаты по продаже
     *
     * @param saleUuid uuid продажи
     * @param amount сумма разбиения для расчёта заказа
     * @param paymentType тип оплаты
     */
    fun pay(saleUuid: UUID, amount: Amount, sendReceiptContacts: Contacts, paymentType: PaymentType): Completable {
        // The steps run in order on one io thread. Receipt contacts are stored before the payment,
        // and the review event fires only if repository.pay returns without throwing. Any
        // exception ends the Completable with an error and skips the steps after it.
        return Completable.fromCallable {
            setDataForSendReceiptIfNeeded(sendReceiptContacts, saleUuid)
            repository.pay(saleUuid, amount.toPaymentAmountModel(), paymentType)
            reviewFeature.onEvent(RetailReviewEvent.SALES_COUNT_EVENT)
        }
            .traceOperation(this, "pay")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Перерасчет продажи с сохранением соответствия сумм, указанных для типов оплаты
     *
     * @param saleUuid uuid продажи
     * @param paymentType тип оплаты
     * @param cashValue размер оплаты наличными
     * @param cashlessValue размер оплаты картой/другими безналичными
     */
    fun recalculateSaleWithPaymentType(
        saleUuid: UUID,
        paymentType: SaleCrudPaymentType?,
        cashValue: BigDecimal,
        cashlessValue: BigDecimal
    ): Single<SaleEntireData> =
        Single.fromCallable {
            // Amounts are passed through unchanged, paymentType may be null, and the recalculated
            // sale is emitted on the main thread.
            saleRepository.recalculateSaleWithPaymentType(saleUuid, paymentType, cashValue, cashlessValue)
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Установить данные для отправки чека
     * @param sendReceiptContacts данные для отправки чека
     * @param saleUuid UUID продажи
     */
    private fun setDataForSendReceiptIfNeeded(sendReceiptContacts: Contacts, saleUuid: UUID) {
        // When there is no contact, nothing is stored and the payment still goes ahead.
        sendReceiptContacts.getContact()?.let { contact ->
            saleRepository.setDataForSendReceipt(saleUuid, contact)
        }
    }
}
