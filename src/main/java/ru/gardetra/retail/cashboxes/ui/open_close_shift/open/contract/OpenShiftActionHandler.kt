package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract

import io.reactivex.disposables.Disposable
import java.math.BigDecimal

/**
 * Действия открытия смены.
 */
interface OpenShiftActionHandler {

    /**
     * Открыть смену с суммой [amount] в ящике.
     */
    fun openShift(amount: BigDecimal?, comment: String = ""): Disposable
}
