// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

import ru.gardetra.sbis.platform.generated.Subscription

abstract class WorkplaceFacade {
    abstract fun list(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString
    abstract fun refresh(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString
    /** Рабочее место этого устройства или null, если устройство не привязано. */
    abstract fun current(): Workplace?
    abstract fun deviceId(): String
    abstract fun subscribeDataRefreshedEvent(callback: DataRefreshedWorkplaceFacadeCallback): Subscription

    companion object {
        private val instance: WorkplaceFacade = InMemory()

        @JvmStatic
        fun instance(): WorkplaceFacade = instance
    }

    private class InMemory : WorkplaceFacade() {
        private val callbacks = DataRefreshedCallbacks<DataRefreshedWorkplaceFacadeCallback> { c, p -> c.onEvent(p) }

        override fun list(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString = synchronized(DevicesSettingsData) {
            val company = filter.byCompany
            val result = DevicesSettingsData.workplaces.filter { company == null || it.company == company }
            ListResultOfWorkplaceMapOfStringString(ArrayList(result), false, HashMap())
        }

        override fun refresh(filter: WorkplaceFilter) = list(filter)

        override fun current(): Workplace? = synchronized(DevicesSettingsData) {
            DevicesSettingsData.workplaces.firstOrNull { it.deviceId == DevicesSettingsData.deviceId }
        }

        override fun deviceId(): String = DevicesSettingsData.deviceId

        override fun subscribeDataRefreshedEvent(callback: DataRefreshedWorkplaceFacadeCallback): Subscription =
            callbacks.subscribe(callback)
    }
}
