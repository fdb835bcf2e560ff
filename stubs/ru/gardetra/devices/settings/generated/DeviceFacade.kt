// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

import java.util.UUID
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * One shared in-memory instance serves every call: list filters DevicesSettingsData.devices under
 * a lock on that object, by workplace, by company through the workplaces list, and by name
 * ignoring case, and always reports haveMore false; refresh repeats list; create appends an
 * inactive device with the next id and returns UUID(0, id).
 */
abstract class DeviceFacade {
    abstract fun list(filter: DeviceFilter): ListResultOfDeviceMapOfStringString
    abstract fun refresh(filter: DeviceFilter): ListResultOfDeviceMapOfStringString
    abstract fun subscribeDataRefreshedEvent(callback: DataRefreshedDeviceFacadeCallback): Subscription

    /** Сообщить подписчикам, что устройства изменились (касса сохранена или отключена). */
    internal abstract fun notifyDataRefreshed()

    /** Активная касса текущего рабочего места; null - ее нет. */
    val activeDevice: Device?
        get() = WorkplaceFacade.instance().current()?.let { workplace ->
            list(DeviceFilter().apply { byWorkplace = workplace.id.toInt() }).result.firstOrNull { it.kind == DeviceKind.KKM && it.isActive }
        }

    companion object {
        private val instance: DeviceFacade = InMemory()

        @JvmStatic
        fun instance(): DeviceFacade = instance
    }

    private class InMemory : DeviceFacade() {
        private val callbacks = DataRefreshedCallbacks<DataRefreshedDeviceFacadeCallback> { c, p -> c.onEvent(p) }

        override fun list(filter: DeviceFilter): ListResultOfDeviceMapOfStringString = synchronized(DevicesSettingsData) {
            val result = DevicesSettingsData.devices.filter { device ->
                (filter.byWorkplace == null || device.workplace == filter.byWorkplace) &&
                    (filter.byCompany == null || DevicesSettingsData.workplaces.any { it.id == device.workplace.toLong() && it.company == filter.byCompany }) &&
                    (filter.byName.isNullOrBlank() || device.name.contains(filter.byName!!, ignoreCase = true))
            }
            ListResultOfDeviceMapOfStringString(ArrayList(result), false, HashMap())
        }

        override fun refresh(filter: DeviceFilter) = list(filter)

        override fun subscribeDataRefreshedEvent(callback: DataRefreshedDeviceFacadeCallback): Subscription =
            callbacks.subscribe(callback)

        override fun notifyDataRefreshed() = callbacks.notifyRefreshed()

        override fun create(deviceType: UUID, workplace: Int): UUID = synchronized(DevicesSettingsData) {
            val type = DevicesSettingsData.deviceTypes.first { it.id == deviceType }
            val id = (DevicesSettingsData.devices.maxOfOrNull { it.id } ?: 0) + 1
            DevicesSettingsData.devices.add(Device(id, type.kind, type.name, type.name, "", workplace, false))
            UUID(0, id)
        }
    }

    /** Новое устройство типа deviceType на рабочем месте workplace; его идентификатор. */
    abstract fun create(deviceType: UUID, workplace: Int): UUID
}
