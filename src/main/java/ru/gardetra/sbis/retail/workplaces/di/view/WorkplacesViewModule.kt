package ru.gardetra.sbis.retail.workplaces.di.view

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.DeviceIdRepository

/**
 * Модуль экрана рабочих мест.
 */
@Module
internal class WorkplacesViewModule {

    /** Идентификатор этого компьютера. */
    @Provides
    @JvmName("getDeviceId\$workplaces_multRelease")
    internal fun getDeviceId(deviceIdRepository: DeviceIdRepository): String = deviceIdRepository.getDeviceId()
}
