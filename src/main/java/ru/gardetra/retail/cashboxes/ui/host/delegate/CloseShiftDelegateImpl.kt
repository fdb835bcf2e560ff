/*
 * Routes button actions from the dialog shown before closing a shift. onContentAction picks a
 * branch by action id: it closes the dialog and navigates, refreshes shift status through the
 * interactor, or forwards the id to OpenCloseShiftErrorHandler. The only state is
 * compositeDisposable, which holds the status-update subscription until onCleared clears it.
 */
package ru.gardetra.retail.cashboxes.ui.host.delegate

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import ru.gardetra.retail.cashboxes.ui.host.contract.CloseShiftDelegate
import ru.gardetra.retail.cashboxes.ui.host.di.HOST_CLOSE_SHIFT_ROUTER
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftInteractor
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftRouter
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.model.CloseShiftCheckState
import ru.gardetra.sbis.common.rx.plusAssign

import timber.log.Timber

/**
 * Делегат экрана хоста для обработки нажатий кнопок на диалоге с информацией
 * о проблемах перед закрытием смены.
 */
class CloseShiftDelegateImpl @Inject constructor(
        private val router: HostRouter,
        @Named(HOST_CLOSE_SHIFT_ROUTER)
        private val closeShiftRouter: CloseShiftRouter,
        private val closeShiftInteractor: CloseShiftInteractor,
        private val openCloseErrorHandler: OpenCloseShiftErrorHandler
) : CloseShiftDelegate {

    /**
     * Holds in-flight updateShiftStatus subscriptions; it is cleared, not disposed, so it can
     * still accept new subscriptions after onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun onError(throwable: Throwable) {
        closeShiftRouter.onError(throwable)
        Timber.e(throwable)
    }

    private fun onShowOpenShiftAmount(actionId: String) {
        closeShiftRouter.closeInfoDialog()
        openCloseErrorHandler.onContentAction(actionId)
    }

    private fun updateShiftStatus() {
        // The dialog closes only on success; on failure it stays open while the error goes to the
        // router and the log.
        compositeDisposable += closeShiftInteractor.updateShiftStatus().subscribe(
                { closeShiftRouter.closeInfoDialog() },
                { onError(it) }
        )
    }

    override fun closeInfoDialog() {
        closeShiftRouter.closeInfoDialog()
    }

    override fun closeShift() {
        closeShiftRouter.closeInfoDialog()
        router.closeShift()
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    override fun onContentAction(actionId: String) {
        when (actionId) {
            // Matches the enum constant's toString() value. Ids not listed here go to the handler
            // and its Boolean result is ignored, so they do nothing unless the handler recognises
            // them.
            CloseShiftCheckState.CHECK_BALANCE_STATE.toString() -> closeShift()
            "UPDATE_SHIFT_STATUS" -> updateShiftStatus()
            "SHOW_OPEN_SHIFT_AMOUNT" -> onShowOpenShiftAmount(actionId)
            else -> openCloseErrorHandler.onContentAction(actionId)
        }
    }
}
