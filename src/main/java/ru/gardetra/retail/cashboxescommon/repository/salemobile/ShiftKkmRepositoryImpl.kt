/*
 * Adapts ShiftKkmApi to Rx types. Each method defers its api call into fromCallable or fromAction,
 * maps the controller status to the app enum, and turns missing shift card fields into empty
 * Maybes. changes() bridges the api's refresh callback into an Observable that unregisters when
 * disposed.
 */
package ru.gardetra.retail.cashboxescommon.repository.salemobile

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.Date

import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import ru.gardetra.retail.cashboxescommon.model.ShiftStatus
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmDataRefreshCallback
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus as ControllerShiftStatus

/**
 * The api is called on each subscription, on the subscriber's thread.
 */
internal class ShiftKkmRepositoryImpl(
        private val api: ShiftKkmApi
) : ShiftKkmRepository {

    /**
     * A status the controller does not report counts as closed.
     */
    override fun statusShift(): Single<ShiftStatus> = Single.fromCallable {
        if (api.getShiftStatus() == ControllerShiftStatus.OPENED) ShiftStatus.OPENED else ShiftStatus.CLOSED
    }

    override fun getActiveShiftDate(): Maybe<Date> = Maybe.fromCallable {
        // No active shift card gives null, and the Maybe completes empty; this is how a closed
        // shift shows up.
        api.getActiveShiftCard()?.openDateTime
    }

    override fun getCashierInn(): Single<String> = Single.fromCallable {
        // A null INN from the api becomes an empty string.
        api.getCashierInn().orEmpty()
    }

    override fun getMoneyInTheCash(): Maybe<BigDecimal> = Maybe.fromCallable {
        // Like the open date, the cash amount comes from the active shift card, so it is empty
        // whenever there is no card.
        api.getActiveShiftCard()?.moneyInTheCash
    }

    override fun closeShift(): Completable = Completable.fromAction {
        api.closeShift()
    }

    /**
     * Each subscriber registers its own callback, so several subscribers mean several
     * registrations.
     */
    override fun changes(): Observable<Unit> = Observable.create { emitter ->
        val subscription = api.setDataRefreshCallback(object : ShiftKkmDataRefreshCallback {
            // Emits on whatever thread the api invokes the callback.
            override fun execute() = emitter.onNext(Unit)
        })
        // Disposing the subscription disables the callback, so no further events reach a finished
        // emitter.
        emitter.setCancellable(subscription::disable)
    }
}
