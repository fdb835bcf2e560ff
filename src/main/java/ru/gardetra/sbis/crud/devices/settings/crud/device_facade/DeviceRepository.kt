/*
 * Device list repository contract and its implementation, which forwards each call straight to the
 * controller DeviceFacade with no caching and no conversion.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.device_facade

import ru.gardetra.devices.settings.generated.DataRefreshedDeviceFacadeCallback
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.ListResultOfDeviceMapOfStringString
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Репозиторий списка устройств.
 */
interface DeviceRepository :
    BaseListRepository<ListResultOfDeviceMapOfStringString, DeviceFilter, DataRefreshedDeviceFacadeCallback>

/**
 * Репозиторий списка устройств поверх фасада контроллера.
 */
class DeviceRepositoryImpl(private val facade: DeviceFacade) : DeviceRepository {

    /**
     * Returns the raw controller result; DeviceListMapper turns it into DeviceInside items.
     */
    override fun list(filter: DeviceFilter): ListResultOfDeviceMapOfStringString = facade.list(filter)

    override fun refresh(filter: DeviceFilter): ListResultOfDeviceMapOfStringString = facade.refresh(filter)

    /**
     * The Subscription comes from the facade, and the caller owns it; this class does not keep it.
     */
    override fun subscribeDataRefreshedEvent(callback: DataRefreshedDeviceFacadeCallback): Subscription =
        facade.subscribeDataRefreshedEvent(callback)
}
