/*
 * Closes the cash shift in one of two steps chosen by CloseShiftCheckState. The check step parses
 * the typed amount, compares it with the drawer cash and then either closes at once or shows a
 * mismatch dialog. The close step closes without comparing. The dialog's button carries the close
 * step's name as its action id, so the tap comes back through onContentAction and resumes at that
 * step. Every result is handed to the router on the main thread.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.viewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftInteractor
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftRouter
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.model.CloseShiftCheckState
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.cashboxescommon.utils.extensions.roundHalfUp
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.retail.common.error.clearErrorList
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import timber.log.Timber

/**
 * ViewModel экрана закрытия смены: сумма в ящике на конец смены сверяется с наличными в ящике,
 * расхождение показывается диалогом о проблемах перед закрытием.
 */
class CloseShiftViewModel(
    private val interactor: CloseShiftInteractor,
    private val router: CloseShiftRouter,
    private val resourceProvider: ResourceProvider,
    private val openCloseErrorHandler: OpenCloseShiftErrorHandler,
    private val controllerEventsProvider: ControllerEventsProvider,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * Controller events are relayed as progress text for the close that is running. A failure in
     * this stream is only logged.
     */
    init {
        compositeDisposable += controllerEventsProvider.salemobileEventObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ router.setProgressMessage(it.message) }, Timber::e)
    }

    /**
     * Закрыть смену с суммой [amountText] в ящике, начиная с шага [state].
     */
    fun closeShift(amountText: String, state: CloseShiftCheckState) {
        when (state) {
            // Text that is not a number, such as "12a", makes BigDecimal throw. runCatching turns
            // that into a router error instead of a crash.
            CloseShiftCheckState.CHECK_BALANCE_STATE -> runCatching { amountText.toAmount() }
                .fold({ checkBalance(it) }, { router.onError(it) })
            // amountText is not used at this step.
            CloseShiftCheckState.CLOSE_SHIFT_STATE -> closeShift()
        }
    }

    /**
     * Кнопка шага закрытия продолжает закрытие с этого шага, прочие — в обработчик ошибок смены.
     */
    fun onContentAction(actionId: String, amountText: String) {
        // Action ids are matched against enum constant names, such as "CLOSE_SHIFT_STATE" sent by
        // the mismatch dialog.
        val state = CloseShiftCheckState.values().find { it.name == actionId }
        if (state != null) {
            // The dialog is closed before continuing, so it does not stay up under the close
            // progress.
            router.closeInfoDialog()
            closeShift(amountText, state)
        } else {
            openCloseErrorHandler.onContentAction(actionId)
        }
    }

    // Без открытой смены сверять не с чем: закрытие само вернёт ошибку смены.
    private fun checkBalance(amount: BigDecimal) {
        // The third callback runs when the source ends with no value, and closing then goes ahead
        // without a comparison.
        compositeDisposable += interactor.getMoneyInTheCash()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ moneyInTheCash ->
                if (moneyInTheCash.compareTo(amount) == 0) {
                    // compareTo ignores scale, so 12.50 in the drawer matches a typed 12.5, where
                    // equals would not.
                    closeShift()
                } else {
                    // Both sums are rounded by roundHalfUp and printed with toPlainString, which
                    // never uses exponent notation.
                    router.showInfoDialog(
                        resourceProvider.getString(R.string.cashboxes_close_shift_balance_mismatch_title),
                        resourceProvider.getString(
                            R.string.cashboxes_close_shift_balance_mismatch_message,
                            moneyInTheCash.roundHalfUp().toPlainString(),
                            amount.roundHalfUp().toPlainString()
                        ),
                        resourceProvider.getString(R.string.cashboxes_close_shift_anyway),
                        CloseShiftCheckState.CLOSE_SHIFT_STATE.name
                    )
                }
            }, router::onError, ::closeShift)
    }

    private fun closeShift() {
        // Errors reach the user through doOnError. The subscribe error callback only logs, so each
        // failure is reported once.
        compositeDisposable += interactor.closeShift()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Progress is shown on subscribe, and doOnEvent hides it on success or error
                // alike.
                router.showProgress(resourceProvider.getString(R.string.cashboxes_close_shift_progress_title))
            }
            .doOnEvent { router.hideProgress() }
            .doOnError(router::onError)
            .clearErrorList(errorHandler)
            .subscribe(router::onShiftClosed) { Timber.i(it) }
    }

    /**
     * The comma is replaced by a dot first, so "12,5" parses as 12.5. Blank text gives zero rather
     * than an error.
     */
    private fun String.toAmount(): BigDecimal =
        replace(',', '.').trim().takeIf { it.isNotEmpty() }?.let(::BigDecimal) ?: BigDecimal.ZERO
}
