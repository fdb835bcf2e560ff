package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel

import java.math.BigDecimal
import javax.inject.Inject
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.sbis.common.rx.plusAssign

/**
 * ViewModel экрана открытия смены: сумма в ящике на начало смены.
 */
class OpenShiftViewModel @Inject constructor(
    val openShiftDelegate: OpenShiftDelegate
) : BaseViewModel() {

    init {
        compositeDisposable += openShiftDelegate.subscribeOnErrorStream()
        compositeDisposable += openShiftDelegate.subscribeOnMessageStream()
    }

    /**
     * Открыть смену с суммой [amountText], набранной на клавиатуре; пустое поле — без суммы.
     */
    fun openShift(amountText: String) {
        val amount = runCatching { amountText.replace(',', '.').trim().takeIf { it.isNotEmpty() }?.let(::BigDecimal) }
            .getOrElse { openShiftDelegate.errorObserver.value = it; return }
        compositeDisposable += openShiftDelegate.openShift(amount)
    }
}
