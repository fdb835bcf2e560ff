package ru.gardetra.sbis.crud.devices.settings.contract

import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.crud.devices.settings.model.DeviceCanUpdate
import ru.gardetra.sbis.crud.devices.settings.model.DeviceCardSaveArgs
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside

/**
 * Карточка устройства, которое работает с производствами: подсказка о производствах и сохранение.
 */
interface ProductionAreaCard {

    val deviceUUID: UUID

    /** Подсказка о производствах устройства; подписка на ее изменения держится до [destroyHintSubscription]. */
    val productionAreasHintObservable: Observable<String>

    fun destroyHintSubscription()

    fun destroySaveSubscription()

    fun saveAsync(device: DeviceInside, args: DeviceCardSaveArgs): Single<DeviceCanUpdate>
}
