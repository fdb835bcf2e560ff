/*
 * Builds device card models from a device UUID. The client monitor and production monitor cards
 * come back as a Single that creates the model on the RxJava io scheduler and delivers it on the
 * Android main thread. The KKM and printer cards are built synchronously on the calling thread.
 * The class keeps no state.
 */
package ru.gardetra.retail.presto_feature.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.presto.g.PrestoDevicesKkm
import ru.gardetra.sbis.presto.g.PrestoDevicesMFC
import ru.gardetra.sbis.presto.g.PrestoDevicesMFP
import ru.gardetra.sbis.presto.g.PrestoDevicesPrinter
import ru.gardetra.sbis.retail.devices_cards.domain.DevicesCardInteractor

/**
 * Интерактор для карточки оборудования.
 */
class PrestoDevicesCardInteractor @Inject constructor() : DevicesCardInteractor() {

    /**
     * Получить модель карточки монитора покупателя.
     */
    fun getClientMonitorCard(deviceUUID: UUID): Single<PrestoDevicesMFC> {
        // fromCallable delays creation until subscription, so each subscriber triggers a new
        // create call, and an exception it throws arrives as onError.
        return Single.fromCallable {
            PrestoDevicesMFC.create(deviceUUID)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Получить модель карточки ККМ.
     */
    fun getKKMCardSync(deviceUUID: UUID): PrestoDevicesKkm {
        // This runs on the caller's thread with no scheduler, and exceptions propagate directly to
        // the caller.
        return PrestoDevicesKkm.create2(deviceUUID)
    }

    /**
     * Получить модель карточки принтера.
     */
    fun getPrinterCardSync(deviceUUID: UUID): PrestoDevicesPrinter {
        return PrestoDevicesPrinter.create2(deviceUUID)
    }

    /**
     * Получить модель карточки монитора приготовления.
     */
    fun getProductionMonitorCard(deviceUUID: UUID): Single<PrestoDevicesMFP> {
        // This uses the same deferred io-to-main-thread pipeline as getClientMonitorCard.
        return Single.fromCallable {
            PrestoDevicesMFP.create(deviceUUID)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
