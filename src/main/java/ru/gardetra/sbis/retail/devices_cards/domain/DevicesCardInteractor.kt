package ru.gardetra.sbis.retail.devices_cards.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.gardetra.devices.settings.generated.DeviceFacade

/**
 * Интерактор карточки оборудования: заводит новое устройство на рабочем месте.
 */
open class DevicesCardInteractor {

    /**
     * Создать устройство типа [deviceType] на рабочем месте [workplaceId]; отдаёт его идентификатор.
     */
    fun createDevice(deviceType: UUID, workplaceId: Int): Single<UUID> =
        Single.fromCallable { DeviceFacade.instance().create(deviceType, workplaceId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Создать устройство типа [deviceType] на рабочем месте с номером кассы [tillNumber] в вызывающем потоке.
     */
    fun createDeviceSync(deviceType: UUID, tillNumber: Long): UUID =
        DeviceFacade.instance().create(deviceType, tillNumber.toInt())
}
