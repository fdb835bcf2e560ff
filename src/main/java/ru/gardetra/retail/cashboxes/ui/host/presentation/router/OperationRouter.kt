package ru.gardetra.retail.cashboxes.ui.host.presentation.router

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.retail.common.error.clearErrorList
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Переходы экрана кассовой операции.
 */
interface OperationRouter {

    /** Закрыть экран после выполненной операции. */
    fun close()

    /** Показать сообщение об ошибке. */
    fun showError(message: String)

    /** Показать диалог ошибки смены. */
    fun showAlertDialog(dialog: AlertDialogFragment)

    /** Ошибки смены показываются своим диалогом, остальные — текстом, по умолчанию [defaultMessage]. */
    fun showOperationError(error: Throwable, shiftErrorHandler: ShiftErrorHandler, defaultMessage: String) {
        val dialog = shiftErrorHandler.buildErrorDialog(error)
        if (dialog != null) showAlertDialog(dialog) else showError(error.message ?: defaultMessage)
    }
}

/**
 * Кассовая операция экрана [viewModel]: события контроллера слушаются, пока она идёт, загрузка видна
 * до её конца, результат приходит на главный поток.
 */
fun Completable.asCashOperation(
    viewModel: BaseViewModel,
    controllerEventsProvider: ControllerEventsProvider,
    errorHandler: ErrorHandler
): Completable = doOnSubscribe {
    viewModel.showLoading()
    controllerEventsProvider.enableSaleMobileEventSubscriptions()
}
    .doFinally { controllerEventsProvider.disableSaleMobileEventSubscriptions() }
    .clearErrorList(errorHandler)
    .observeOn(AndroidSchedulers.mainThread())
    .doFinally { viewModel.hideLoading() }
