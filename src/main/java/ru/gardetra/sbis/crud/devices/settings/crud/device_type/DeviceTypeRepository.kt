/*
 * Device type list repository that forwards list, refresh and event subscription to the controller
 * DeviceTypeFacade. The file also has a mapper that turns a raw result page into a PagedListResult
 * of DeviceType values wrapped in BaseItem.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.device_type

import io.reactivex.functions.Function
import ru.gardetra.devices.settings.generated.DataRefreshedDeviceTypeFacadeCallback
import ru.gardetra.devices.settings.generated.DeviceTypeFacade
import ru.gardetra.devices.settings.generated.DeviceTypeFilter
import ru.gardetra.devices.settings.generated.ListResultOfDeviceTypeMapOfStringString
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.DeviceType
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Репозиторий типов устройств поверх фасада контроллера.
 */
class DeviceTypeRepository(private val facade: DeviceTypeFacade) :
    BaseListRepository<ListResultOfDeviceTypeMapOfStringString, DeviceTypeFilter, DataRefreshedDeviceTypeFacadeCallback> {

    /**
     * These calls run on the caller's thread, and any exception from the facade reaches the
     * caller.
     */
    override fun list(filter: DeviceTypeFilter): ListResultOfDeviceTypeMapOfStringString = facade.list(filter)

    override fun refresh(filter: DeviceTypeFilter): ListResultOfDeviceTypeMapOfStringString = facade.refresh(filter)

    override fun subscribeDataRefreshedEvent(callback: DataRefreshedDeviceTypeFacadeCallback): Subscription =
        facade.subscribeDataRefreshedEvent(callback)
}

/**
 * ListResultOfDeviceTypeMapOfStringString --> PagedListResult<BaseItem<DeviceType>>.
 */
class DeviceTypeListMapper : Function<ListResultOfDeviceTypeMapOfStringString, PagedListResult<BaseItem<DeviceType>>> {

    /**
     * Every converted type gets item type 0, so all entries share one item type; the order and
     * haveMore are kept as given.
     */
    override fun apply(rawList: ListResultOfDeviceTypeMapOfStringString): PagedListResult<BaseItem<DeviceType>> =
        PagedListResult(rawList.result.map { BaseItem(0, it.toAndroidType()) }, rawList.haveMore)
}
