package ru.gardetra.sbis.crud.devices.settings.crud.workplace

import ru.gardetra.devices.settings.generated.WorkplaceFacade

/**
 * Репозиторий идентификатора этого устройства, к которому привязываются рабочие места.
 */
interface DeviceIdRepository {

    fun getDeviceId(): String
}

/**
 * Идентификатор устройства берётся у фасада рабочих мест.
 */
class DeviceIdRepositoryImpl(private val facade: WorkplaceFacade) : DeviceIdRepository {

    override fun getDeviceId(): String = facade.deviceId()
}
