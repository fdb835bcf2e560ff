/*
 * Turns the sale facade's callback-based change notifications into an RxJava Observable. Each
 * subscription to getSaleChangedEvents registers its own facade callback through
 * setSaleChangedCallback, which forwards every event to the emitter. Disposing the stream disables
 * that facade subscription. Registration runs on the io scheduler, and events are observed on the
 * Android main thread.
 */
package ru.gardetra.retail.cashboxescommon.interactor

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import ru.gardetra.retail.cashboxescommon.model.SaleSubscription
import ru.gardetra.retail.cashboxescommon.model.map
import ru.gardetra.retail.cashboxescommon.model.sales.SaleChangedEventArgs
import ru.gardetra.retail.cashboxescommon.model.sales.toDomain
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_presto.g.OnSaleChangedCallback
import ru.gardetra.sbis.retail_presto.g.SaleData
import ru.gardetra.sbis.retail_presto.g.TokenWithReason

import timber.log.Timber

/**
 * Интерактор для подписки на изменение продажи.
 *
 * @param commonSaleFacade: Фасад продажи.
 */
internal class SaleChangedEventsInteractor(
    private val commonSaleFacade: DependencyProvider<CommonSaleFacade>
) {

    /**
     * Установка callback-функции для прослушивания изменения продажи.
     */
    private fun setSaleChangedCallback(onSaleChangedFunction: (SaleChangedEventArgs) -> Unit): SaleSubscription {
        return commonSaleFacade.get().onSaleChanged().subscribe(object : OnSaleChangedCallback() {
            override fun onEvent(tokensWithReason: ArrayList<TokenWithReason>, saleData: SaleData) {
                // Sums the quantity of every nomenclature line, starting from zero, and is used
                // only for the log line. For example, lines of 2 and 1.5 give 3.5.
                var totalQuantity = BigDecimal.valueOf(0)
                saleData.saleEntireData.nomenclatures.forEach {
                    totalQuantity = totalQuantity.add(it.quantity)
                }
                val saleTotalPrice = saleData.saleEntireData.saleModel.totalPrice
                // Only the tokens are passed on; the reason attached to each token is dropped.
                val tokens = tokensWithReason.map { it.token }
                Timber.i("SaleChangedCallback is called | $totalQuantity | $saleTotalPrice | $tokens")
                onSaleChangedFunction(SaleChangedEventArgs(tokens, saleData.toDomain()))
            }
        }).map()
    }

    /**
     * Функция - обёртка для установки подписки на event изменения продажи.
     */
    fun getSaleChangedEvents(): Observable<SaleChangedEventArgs> {
        // The create block runs once per subscriber, so each subscriber holds a separate facade
        // subscription.
        return Observable.create { emitter: ObservableEmitter<SaleChangedEventArgs> ->
            val subscription =
                setSaleChangedCallback(onSaleChangedFunction = { args: SaleChangedEventArgs -> emitter.onNext(args) })
            // Without this, disposing the observable would leave the facade callback registered
            // and still calling onNext.
            emitter.setCancellable { subscription.disable() }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
