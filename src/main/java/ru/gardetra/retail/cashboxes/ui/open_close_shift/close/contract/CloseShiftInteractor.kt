package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.math.BigDecimal
import ru.gardetra.retail.cashboxescommon.model.ShiftStatus

/**
 * Закрытие кассовой смены.
 */
interface CloseShiftInteractor {

    /** Наличные в ящике; пусто, если открытой смены нет. */
    fun getMoneyInTheCash(): Maybe<BigDecimal>

    /** Закрыть текущую смену. */
    fun closeShift(): Completable

    /** Перечитать статус смены. */
    fun updateShiftStatus(): Single<ShiftStatus>
}
