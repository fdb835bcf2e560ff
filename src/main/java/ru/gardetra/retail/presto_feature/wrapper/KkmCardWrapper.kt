/*
 * Adapts a KKM device card from the platform layer to ProductionAreaCard, turning its
 * callback-based hint events and asynchronous save into RxJava streams. Hints flow through one
 * BehaviorSubject seeded with the card's current productionsHint at construction; each read of the
 * hint observable re-registers the platform subscription, and destroyHintSubscription ends it.
 * Saves are wrapped in a Single whose platform operation handle is kept in one field, so
 * destroySaveSubscription can dispose the newest one.
 */
package ru.gardetra.retail.presto_feature.wrapper

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import ru.gardetra.devices.settings.generated.DeviceCanUpdate
import ru.gardetra.devices.settings.generated.DeviceCardSaveARCB
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.crud.devices.settings.contract.ProductionAreaCard
import ru.gardetra.sbis.crud.devices.settings.model.DeviceCardSaveArgs
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.toKkmCardSaveArgs
import ru.gardetra.sbis.crud.devices.settings.model.toControllerType
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.presto.g.PrestoDevicesKkm
import ru.gardetra.sbis.presto.g.ProductionsHintChangedPrestoDevicesKkmCallback
import timber.log.Timber

/**
 * Реализация интерфейса по работе с карточкой ККМ.
 */
class KkmCardWrapper(
    override val deviceUUID: UUID,
    private val kkmCard: PrestoDevicesKkm
) : ProductionAreaCard {

    /**  Результат сохранения состояния устройства */
    private var asyncControllerOperationResult: AsyncResult? = null

    /** Подписка на обновление информации по производственным компонентам устройства */
    private var productionAreasHintSubscription: Subscription? = null

    /** subject отправки информации по производственным компонентам устройства*/
    private val productionAreasHintSubject = BehaviorSubject.createDefault(kkmCard.productionsHint)

    /** Колбэк, передающий новые подсказки в [productionAreasHintSubject] */
    private val productionAreasHintCallBack: ProductionsHintChangedPrestoDevicesKkmCallback by lazy {
        // Created once on first use and reused by every resubscription, so all platform events
        // land in the same subject.
        object : ProductionsHintChangedPrestoDevicesKkmCallback() {
            override fun onEvent(value: String) {
                productionAreasHintSubject.onNext(value)
            }
        }
    }

    override val productionAreasHintObservable: Observable<String>
        get() {
            // This getter has a side effect: every read disables the previous platform
            // subscription before opening a new one, so at most one is held at a time. Callers
            // keep the same subject, and BehaviorSubject replays the latest hint to each new
            // subscriber.
            productionAreasHintSubscription?.disable()
            productionAreasHintSubscription = kkmCard.productionsHintChanged().subscribe(productionAreasHintCallBack)
            return productionAreasHintSubject
        }

    override fun destroyHintSubscription() {
        productionAreasHintSubscription?.disable()
        productionAreasHintSubscription = null
    }

    override fun destroySaveSubscription() {
        asyncControllerOperationResult?.dispose()
        asyncControllerOperationResult = null
    }

    override fun saveAsync(
        device: DeviceInside,
        args: DeviceCardSaveArgs
    ): Single<ru.gardetra.sbis.crud.devices.settings.model.DeviceCanUpdate> {
        // The save starts only when the Single is subscribed, and runs again for each subscriber.
        return Single.create { emitter ->
            val controllerDevice = device.toControllerType()
            val kkmArgs = args.toKkmCardSaveArgs()

            // Any earlier save handle is disposed before the new call, so the field refers only to
            // the latest operation.
            asyncControllerOperationResult?.dispose()
            asyncControllerOperationResult = PrestoDevicesKkm.saveAsyncWithActions(controllerDevice,
                kkmArgs,
                object : DeviceCardSaveARCB() {
                    override fun onDone(data: DeviceCanUpdate) {
                        Timber.i("PrestoDevicesKKM, OnDone, DATA: $data")
                        emitter.onSuccess(data.toAndroidType())
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        Timber.i("PrestoDevicesKKM, onError, errorCode: $errorCode, errorMessage: $errorMessage")
                        // A null platform message becomes an empty string in the exception.
                        emitter.onError(SbisException(errorCode, rawErrorMessage = errorMessage ?: ""))
                    }
                }
            )

        }
    }
}
