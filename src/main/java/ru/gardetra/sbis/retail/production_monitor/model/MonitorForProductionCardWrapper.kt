/*
 * Adapts an MFP device card to the auth-code contract by wrapping its callback-based auth-code
 * call in an RxJava Completable. Subscribing starts the device operation, completes on onDone and
 * fails with an SbisException on onError. The handle of the latest started operation is kept in a
 * field so the next call can dispose it.
 */
package ru.gardetra.sbis.retail.production_monitor.model

import io.reactivex.Completable
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid
import ru.gardetra.sbis.presto.g.PrestoDevicesMFP
import ru.gardetra.sbis.retail.devices_cards_common.contract.DeviceCardAuthCodeSupportable

/**
 * Обертка для [PrestoDevicesMFP],
 * позволяющая для него работать с [DeviceCardAuthCodeSupportable]
 *
 * @property monitorCard карта МФП.
 */
class MonitorForProductionCardWrapper(private val monitorCard: PrestoDevicesMFP): DeviceCardAuthCodeSupportable {

    /**
     * Handle of the most recently started device operation; null until the first subscription.
     */
    private var asyncControllerOperationResult: AsyncResult? = null

    override fun setAuthCodeAsync(code: String): Completable {
        // Runs when the Completable is requested, not when it is subscribed, so any operation
        // still held from an earlier call is disposed first.
        asyncControllerOperationResult?.dispose()
        return Completable.create { emitter ->
            val operationResult = monitorCard.setAuthCodeAsync(code, object : AsyncResultCallBackVoid() {
                override fun onDone() {
                    emitter.onComplete()
                }

                // The native error code and message go into the SbisException; a null message
                // becomes an empty string.
                override fun onError(errCode: Int, errString: String?) =
                    emitter.onError(SbisException(errCode, null, errString.orEmpty()))
            })
            asyncControllerOperationResult = operationResult
            // Disposing the subscriber's Disposable cancels the running device operation.
            emitter.setCancellable { operationResult.dispose() }
        }
    }
}
