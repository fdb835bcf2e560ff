package ru.gardetra.retail.cashboxes.ui.cash_operation.presentation

import android.os.Bundle
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.sbis.design.retail_models.Amount

/**
 * View-Model экрана кассовой операции: суммы, введенные в поле денег, и закрытие экрана.
 */
abstract class CashOperationViewModel(
    private val router: CashOperationRouter,
    private val openCloseErrorHandler: OpenCloseShiftErrorHandler
) : ViewModel() {

    protected val compositeDisposable = CompositeDisposable()

    private var amount = Amount()

    /** Поле денег сообщает введенные суммы. */
    val amountChangedAction: (Amount) -> Unit = { amount = it }

    /** Введенные суммы; ничего не введено - нули. */
    fun getAmount(): Amount = amount

    fun onCloseButtonClick() = router.goBack()

    /** Действия диалогов ошибок смены (открыть, закрыть смену) уходят обработчику ошибок смены. */
    open fun onContentAction(actionId: String, data: Bundle?) {
        openCloseErrorHandler.onContentAction(actionId)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
