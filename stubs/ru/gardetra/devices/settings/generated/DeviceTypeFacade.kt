// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

import ru.gardetra.sbis.platform.generated.Subscription

abstract class DeviceTypeFacade {
    abstract fun list(filter: DeviceTypeFilter): ListResultOfDeviceTypeMapOfStringString
    abstract fun refresh(filter: DeviceTypeFilter): ListResultOfDeviceTypeMapOfStringString
    abstract fun subscribeDataRefreshedEvent(callback: DataRefreshedDeviceTypeFacadeCallback): Subscription

    companion object {
        private val instance: DeviceTypeFacade = InMemory()

        @JvmStatic
        fun instance(): DeviceTypeFacade = instance
    }

    private class InMemory : DeviceTypeFacade() {
        private val callbacks = DataRefreshedCallbacks<DataRefreshedDeviceTypeFacadeCallback> { c, p -> c.onEvent(p) }

        override fun list(filter: DeviceTypeFilter): ListResultOfDeviceTypeMapOfStringString {
            val result = DevicesSettingsData.deviceTypes.filter {
                filter.byName.isNullOrBlank() || it.name.contains(filter.byName!!, ignoreCase = true)
            }
            return ListResultOfDeviceTypeMapOfStringString(ArrayList(result), false, HashMap())
        }

        override fun refresh(filter: DeviceTypeFilter) = list(filter)

        override fun subscribeDataRefreshedEvent(callback: DataRefreshedDeviceTypeFacadeCallback): Subscription =
            callbacks.subscribe(callback)
    }
}
