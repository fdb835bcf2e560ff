/*
 * Converts a controller page of devices into a PagedListResult of DeviceInside.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.device_facade

import io.reactivex.functions.Function
import ru.gardetra.devices.settings.generated.ListResultOfDeviceMapOfStringString
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.mvp.data.model.PagedListResult

/**
 * ListResultOfDeviceMapOfStringString --> PagedListResult<DeviceInside>.
 */
class DeviceListMapper : Function<ListResultOfDeviceMapOfStringString, PagedListResult<DeviceInside>> {

    /**
     * Each device is converted with toAndroidType in the same order, and haveMore is copied so
     * that paging can continue.
     */
    override fun apply(rawList: ListResultOfDeviceMapOfStringString): PagedListResult<DeviceInside> =
        PagedListResult(rawList.result.map { it.toAndroidType() }, rawList.haveMore)
}
