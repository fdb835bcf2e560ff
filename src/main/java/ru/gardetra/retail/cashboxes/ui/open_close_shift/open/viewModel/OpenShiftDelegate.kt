/*
 * Opens a shift through the interactor on an IO thread and reports its progress, status messages
 * and errors to the UI through three LiveData fields. While the request runs, openShift turns on
 * the sale-mobile event subscriptions and shows the progress dialog, then turns both off when it
 * ends. The two stream methods feed controller messages and errors into the same fields for as
 * long as their subscriptions live. The caller owns every returned Disposable and must dispose it.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import javax.inject.Inject

import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract.OpenShiftActionHandler
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract.OpenShiftInteractor
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract.OpenShiftStateHolder
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.common.performance.traceOperation
import ru.gardetra.sbis.common.util.SingleLiveEvent

import timber.log.Timber

class OpenShiftDelegate @Inject constructor(
        private val openShiftInteractor: OpenShiftInteractor,
        private val controllerEventsProvider: ControllerEventsProvider
) : OpenShiftStateHolder, OpenShiftActionHandler {

    /**
     * Shared by openShift and both stream subscriptions, so a single observer sees failures from
     * the shift request and from the controller streams alike.
     */
    override val errorObserver: SingleLiveEvent<Throwable> = SingleLiveEvent()
    override val progressDialog: MutableLiveData<Boolean> = MutableLiveData()
    override val progressMessageProvider: MutableLiveData<String> = MutableLiveData()

    override fun openShift(amount: BigDecimal?, comment: String): Disposable {

        return openShiftInteractor.openShift(amount, comment)
                .traceOperation(this, "openShift")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Enabled before the request starts so that controller events raised while the
                    // shift opens can reach the stream subscriptions; doFinally switches them off
                    // again.
                    controllerEventsProvider.enableSaleMobileEventSubscriptions()
                    progressDialog.value = true
                }
                .doFinally {
                    // This runs on completion, error and dispose, so the subscriptions are
                    // turned off and the dialog hidden on any outcome.
                    controllerEventsProvider.disableSaleMobileEventSubscriptions()
                    progressDialog.value = false
                }
                .doOnError {
                    // The subscribe error handler below only logs, so this line is what puts a
                    // failed request in front of the UI.
                    errorObserver.value = it
                }
                .subscribe({}) { Timber.i(it) }
    }

    internal fun subscribeOnErrorStream(): Disposable {
        // The error-event subscription stays active until the caller disposes the returned
        // Disposable.
        return controllerEventsProvider.salemobileErrorEventObservable
                .subscribe({
                    errorObserver.value = it.itemResult.data
                }, {
                    // A failure of the stream itself is logged and also shown, and it ends this
                    // subscription.
                    Timber.e(it)
                    errorObserver.value = it
                })
    }

    internal fun subscribeOnMessageStream(): Disposable {
        // The stream's messages replace the progress text one after another, so the latest message
        // wins.
        return controllerEventsProvider.salemobileEventObservable
                .subscribe({
                    progressMessageProvider.value = it.message
                }, {
                    Timber.e(it)
                    errorObserver.value = it
                })
    }
}
