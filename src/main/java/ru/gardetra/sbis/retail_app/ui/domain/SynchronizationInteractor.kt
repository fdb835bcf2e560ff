/*
 * Refreshes workplace settings and then devices through their facades in one IO-scheduled
 * Completable. If the workplace refresh throws, devices are not refreshed, and completion arrives
 * on the IO thread since no observeOn is applied.
 */
package ru.gardetra.sbis.retail_app.ui.domain

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.devices.settings.generated.WorkplaceFilter
import javax.inject.Inject

/**
 * Синхронизация настроек рабочего места и устройств с контроллером при входе на главный экран.
 */
class SynchronizationInteractor @Inject constructor() {

    fun synchronize(): Completable = Completable.fromAction {
        WorkplaceFacade.instance().refresh(WorkplaceFilter())
        DeviceFacade.instance().refresh(DeviceFilter())
    }.subscribeOn(Schedulers.io())
}
