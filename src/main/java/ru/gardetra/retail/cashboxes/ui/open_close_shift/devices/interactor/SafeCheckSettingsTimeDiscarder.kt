/*
 * Function object for the time check step. It records the check's error in a list that it shares
 * with the interactor and mutates in place. It then continues through getSafeGetOfdu with the same
 * kkm and the check's view state.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor

import io.reactivex.Observable
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DateTimeCheckViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.Result
import ru.gardetra.sbis.crud.sale.model.CashRegister

/**
 * Принимает итог сверки времени: добавляет его ошибку в [errors] и переходит к документам,
 * не переданным в ОФД.
 */
internal class SafeCheckSettingsTimeDiscarder(
    private val interactor: DeviceListInteractorImpl,
    private val errors: MutableList<DeviceErrorCode>,
    private val cashRegister: CashRegister
) : (Pair<DateTimeCheckViewState?, DeviceErrorCode?>) -> Observable<Result<Pair<CashRegisterViewState?, List<DeviceErrorCode>?>>> {

    override fun invoke(
        dateTimeCheck: Pair<DateTimeCheckViewState?, DeviceErrorCode?>
    ): Observable<Result<Pair<CashRegisterViewState?, List<DeviceErrorCode>?>>> {
        // The error is added only when it is non-null and not already present, so running the step
        // again on the same list leaves a single entry.
        dateTimeCheck.second?.let { if (it !in errors) errors.add(it) }
        // The same list is passed on, so later steps append to it. The view state passed along may
        // be null.
        return interactor.getSafeGetOfdu(errors, cashRegister, dateTimeCheck.first)
    }
}
