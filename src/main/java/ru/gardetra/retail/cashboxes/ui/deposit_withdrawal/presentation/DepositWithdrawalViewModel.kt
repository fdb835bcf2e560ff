/*
 * Checks the typed sum, runs a deposit or a withdrawal through the interactor, and then asks the
 * router either to close the screen on success or to show an operation error on failure. Before it
 * is subscribed, the Completable passes through asCashOperation together with this view model, the
 * controller events and the error handler. The subscription is kept in compositeDisposable.
 */
package ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.domain.DepositWithdrawalInteractor
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.asCashOperation
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Внесение и изъятие наличных. Изъятие уходит в контроллер отрицательной суммой.
 */
class DepositWithdrawalViewModel(
    fragment: DepositWithdrawSupport.AtLeastOne,
    private val router: DepositWithdrawalRouter,
    private val interactor: DepositWithdrawalInteractor,
    private val resourceProvider: ResourceProvider,
    private val openCloseErrorHandler: OpenCloseShiftErrorHandler,
    private val controllerEventsProvider: ControllerEventsProvider,
    private val errorHandler: ErrorHandler,
    private val shiftErrorHandler: ShiftErrorHandler
) : BaseViewModel() {

    /**
     * Read once from the screen at construction. isDeposit starts from the deposit flag, so a
     * screen that supports deposits opens with deposit selected.
     */
    val depositSupported = fragment.depositSupported
    val withdrawalSupported = fragment.withdrawalSupported

    /** Выбрано внесение; иначе изъятие. */
    val isDeposit = ObservableBoolean(depositSupported)

    /** Сумма, как её ввёл кассир. */
    val sum = ObservableField("")

    /** Комментарий к операции. */
    val comment = ObservableField("")

    /** Провести выбранную операцию на введённую сумму. */
    fun onOperationClick() {
        // A comma becomes a dot, so "12,50" parses as 12.50. An empty field, "abc" or "1 000"
        // gives null and is refused below.
        val value = sum.get()?.replace(',', '.')?.toBigDecimalOrNull()
        // Only positive sums pass. withdraw negates the sum afterwards, so 12,50 withdrawn reaches
        // ShiftKkmApi.deposit as -12.50, and a typed -5 can never turn into a deposit.
        if (value == null || value.signum() <= 0) {
            router.showError(resourceProvider.getString(R.string.cashboxes_deposit_wrong_sum))
            return
        }
        val text = comment.get().orEmpty()
        // The operation type is read at click time, from whichever radio state the deposit button
        // last reported.
        val operation = if (isDeposit.get()) interactor.deposit(value, text) else interactor.withdraw(value, text)
        compositeDisposable += operation
            .asCashOperation(this, controllerEventsProvider, errorHandler)
            .subscribe({ router.close() }) {
                // The fixed deposit error string goes to the router together with
                // shiftErrorHandler, for showing the failure.
                router.showOperationError(it, shiftErrorHandler, resourceProvider.getString(R.string.cashboxes_deposit_error))
            }
    }

    /** Нажатие кнопки в сообщении об ошибке смены. */
    fun onContentAction(actionId: String): Boolean = openCloseErrorHandler.onContentAction(actionId)

}
