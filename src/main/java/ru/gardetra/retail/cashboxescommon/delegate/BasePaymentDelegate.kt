package ru.gardetra.retail.cashboxescommon.delegate

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Основа делегатов оплаты: ошибки, выложенные в [showError] и [showAlertDialog], показывает [errorDisplayDelegate].
 */
abstract class BasePaymentDelegate(
    errorDisplayDelegate: ErrorDisplayDelegate,
    protected val controllerEventsProvider: ControllerEventsProvider
) {
    protected val compositeDisposable = CompositeDisposable()

    protected val showError: PublishSubject<Throwable> = PublishSubject.create()

    protected val showAlertDialog: PublishSubject<AlertDialogFragment> = PublishSubject.create()

    /** Ошибка, которая остается после оплаты (например, чек не отправлен); null - нет. */
    protected var persistentError: Throwable? = null

    init {
        compositeDisposable.add(showError.subscribe(errorDisplayDelegate::showError))
        compositeDisposable.add(showAlertDialog.subscribe(errorDisplayDelegate::showAlertDialog))
    }
}
