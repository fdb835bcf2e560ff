/*
 * Turns the card's callback-based auth-code call into an RxJava Completable: subscribing starts
 * the operation, onDone completes and onError fails with an SbisException. The handle of the last
 * started operation lives in a field, so a new call disposes the previous one.
 */
package ru.gardetra.sbis.retail.client_monitor.model

import io.reactivex.Completable
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid
import ru.gardetra.sbis.presto.g.PrestoDevicesMFC
import ru.gardetra.sbis.retail.devices_cards_common.contract.DeviceCardAuthCodeSupportable

/**
 * Оболочка над карточкой монитора покупателя для установки кода авторизации.
 *
 * @param monitorCard карточка монитора покупателя
 */
class MonitorForClientCardWrapper(
    private val monitorCard: PrestoDevicesMFC
) : DeviceCardAuthCodeSupportable {

    /**
     * Handle of the most recently started operation, null until the first subscription.
     */
    private var asyncControllerOperationResult: AsyncResult? = null

    /**
     * @see PrestoDevicesMFC.setAuthCodeAsync
     */
    override fun setAuthCodeAsync(code: String): Completable {
        // This runs when the method is called, not on subscription, because Completable.create is
        // lazy.
        asyncControllerOperationResult?.dispose()
        return Completable.create { emitter ->
            val operationResult = monitorCard.setAuthCodeAsync(
                code,
                object : AsyncResultCallBackVoid() {
                    override fun onDone() {
                        emitter.onComplete()
                    }

                    override fun onError(code: Int, text: String?) {
                        // A null text becomes an empty raw message.
                        emitter.onError(SbisException(code, rawErrorMessage = text ?: ""))
                    }
                })
            asyncControllerOperationResult = operationResult
            // Disposing this subscription disposes only its own handle, which may be null.
            emitter.setCancellable { operationResult?.dispose() }
        }
    }
}
