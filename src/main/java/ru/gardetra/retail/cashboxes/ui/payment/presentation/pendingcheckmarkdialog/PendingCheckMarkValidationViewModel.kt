package ru.gardetra.retail.cashboxes.ui.payment.presentation.pendingcheckmarkdialog

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.payment.domain.MarkCodeValidationEvent
import ru.gardetra.retail.cashboxes.ui.payment.presentation.Operation
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Ожидание проверки кодов маркировки перед операцией [operation]. Операцию по ответу проверки продолжает экран оплаты.
 */
class PendingCheckMarkValidationViewModel @Inject constructor(
    operation: Operation,
    rxBus: RxBus,
    resourceProvider: ResourceProvider
) : ViewModel() {

    /** Что продолжится после проверки: оплата или возврат. */
    val message: String = resourceProvider.getString(
        if (operation is Operation.Sale) R.string.cashboxes_pending_check_mark_validation
        else R.string.cashboxes_pending_check_mark_validation_refund
    )

    /** Проверка ответила: коды прошли или найдены непрошедшие. */
    val validationFinished: Observable<MarkCodeValidationEvent> = rxBus.subscribe<MarkCodeValidationEvent>(
        MarkCodeValidationEvent.Succeess::class.java,
        MarkCodeValidationEvent.InvalidMarkCodesFound::class.java
    ).observeOn(AndroidSchedulers.mainThread())
}
