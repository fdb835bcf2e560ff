package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.interactor

import io.reactivex.Completable
import java.math.BigDecimal
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract.OpenShiftInteractor
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import timber.log.Timber

/**
 * Открывает смену через контроллер продаж.
 */
class OpenShiftInteractorImpl(
    private val api: ShiftKkmApi
) : OpenShiftInteractor {

    // Контроллер комментария при открытии не принимает, он только пишется в лог.
    override fun openShift(amount: BigDecimal?, comment: String): Completable = Completable.fromAction {
        val shift = api.openShift(amount)
        Timber.i("Shift %d opened with %s in the cash. %s", shift.number, shift.moneyInTheCash, comment)
    }
}
