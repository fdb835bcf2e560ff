package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract

import io.reactivex.Completable
import java.math.BigDecimal

/**
 * Открытие кассовой смены.
 */
interface OpenShiftInteractor {

    /**
     * Открыть смену с суммой [amount] в ящике; без суммы в смену уходят наличные, что лежат в ящике.
     */
    fun openShift(amount: BigDecimal?, comment: String): Completable
}
