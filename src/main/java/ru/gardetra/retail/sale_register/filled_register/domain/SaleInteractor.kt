/*
 * Wraps sale core calls for the filled register. The serial number check runs the repository call
 * on the io thread and delivers the answer on the main thread. saleChangedEvents registers a
 * facade listener for each subscriber and turns every sale model it reports into SaleEntireData
 * that carries only names and marking code check results. It removes that listener when the
 * subscription is disposed.
 */
package ru.gardetra.retail.sale_register.filled_register.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.gardetra.retail.cashboxescommon.ZERO_MONEY_VALUE
import ru.gardetra.retail.cashboxescommon.model.salemobile.BasicSaleNomenclature
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.retail.sale_register.filled_register.data.SaleChangedEventArgs
import ru.gardetra.retail.sale_register.filled_register.data.SaleEntireData
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_decl.cashboxes.CheckMarkCodeStatus
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_presto.g.SaleChangeListener
import ru.gardetra.sbis.retail_presto.g.SaleModel

/**
 * JvmOverloads adds a constructor that takes only productCodeRepository and falls back to
 * CommonSaleFacade.instance().
 */
class SaleInteractor @JvmOverloads constructor(
    private val productCodeRepository: ProductCodeRepository,
    private val saleFacade: DependencyProvider<CommonSaleFacade> = DependencyProvider.create { CommonSaleFacade.instance() }
) {

    /** Соответствует ли серийный номер шаблону вида учёта [subAccounting]. */
    fun checkSerialNumberPatternMatching(serialNumber: String, subAccounting: SubAccounting): Single<Boolean> =
        Single.fromCallable { productCodeRepository.checkSerialNumberPatternMatching(serialNumber, subAccounting) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Изменения продажи из ядра с токенами операций, которые их вызвали (проверка кодов маркировки). */
    val saleChangedEvents: Observable<SaleChangedEventArgs> = Observable.create<SaleChangedEventArgs> { emitter ->
        val unsubscribe = saleFacade.get().onSaleChanged(object : SaleChangeListener() {
            // A change that comes without tokens is forwarded with an empty list, so subscribers
            // get the same argument type in both cases.
            override fun onEvent(sale: SaleModel) = onEvent(emptyList(), sale)

            override fun onEvent(tokens: List<Int>, sale: SaleModel) = emitter.onNext(SaleChangedEventArgs(tokens, sale.toEntireData()))
        })
        // Disposal calls the function returned by onSaleChanged, which detaches this listener.
        emitter.setCancellable { unsubscribe() }
    }.observeOn(AndroidSchedulers.mainThread())

    /** Позиции продажи с кодами маркировки и статусом их последней проверки. */
    private fun SaleModel.toEntireData() = SaleEntireData(
        uuid, total,
        positions.map {
            val status = when {
                // The status stays null until the code has been checked; a checked code is ERROR
                // when an error text exists, otherwise SUCCESS.
                !it.markingCodeChecked -> null
                it.markingCodeError != null -> CheckMarkCodeStatus.ERROR
                else -> CheckMarkCodeStatus.SUCCESS
            }
            // The status is sent as its enum ordinal, so reordering CheckMarkCodeStatus changes
            // the stored numbers; the error text travels with it.
            BasicSaleNomenclature(it.name, MarkedGoodsParams(it.markingCode, barcodeCheckStatus = status?.ordinal, barcodeCheckStatusMessage = it.markingCodeError))
        },
        TotalDiscountInfo(ZERO_MONEY_VALUE, emptyList()), null
    )
}
