// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

import java.util.UUID
import ru.gardetra.sbis.platform.generated.Subscription

abstract class WorkplaceFacade {
    abstract fun list(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString
    abstract fun refresh(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString
    /** Рабочее место этого устройства или null, если устройство не привязано. */
    abstract fun current(): Workplace?
    fun readCurrent(): Workplace? = current()
    abstract fun deviceId(): String
    abstract fun subscribeDataRefreshedEvent(callback: DataRefreshedWorkplaceFacadeCallback): Subscription
    /** Новое рабочее место организации [company]. */
    abstract fun create(company: Int, name: String): Workplace
    abstract fun rename(id: Long, name: String): Workplace
    /** Удаляет рабочее место: оно остается в списке удаленным и отвязывается от устройства. */
    abstract fun delete(id: Long)
    /** Привязывает это устройство к рабочему месту [id], отвязывая его от прежнего. */
    abstract fun bindThisDevice(id: Long): Workplace
    /** Отвязывает это устройство от рабочего места [id]. */
    abstract fun unbindThisDevice(id: Long): Workplace
    /** Выбирает точку продаж [salesPoint] рабочего места [id]. */
    abstract fun setSalesPoint(id: Long, salesPoint: String): Workplace

    companion object {
        private val instance: WorkplaceFacade = InMemory()

        @JvmStatic
        fun instance(): WorkplaceFacade = instance
    }

    private class InMemory : WorkplaceFacade() {
        private val callbacks = DataRefreshedCallbacks<DataRefreshedWorkplaceFacadeCallback> { c, p -> c.onEvent(p) }

        override fun list(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString = synchronized(DevicesSettingsData) {
            val company = filter.byCompany
            val remote = filter.byRemote
            val result = DevicesSettingsData.workplaces.filter {
                (company == null || it.company == company) && (remote == null || it.isRemote == remote)
            }
            ListResultOfWorkplaceMapOfStringString(ArrayList(result), false, HashMap())
        }

        override fun refresh(filter: WorkplaceFilter) = list(filter)

        override fun current(): Workplace? = synchronized(DevicesSettingsData) {
            DevicesSettingsData.workplaces.firstOrNull { it.deviceId == DevicesSettingsData.deviceId }
        }

        override fun deviceId(): String = DevicesSettingsData.deviceId

        override fun subscribeDataRefreshedEvent(callback: DataRefreshedWorkplaceFacadeCallback): Subscription =
            callbacks.subscribe(callback)

        override fun create(company: Int, name: String): Workplace = change {
            val id = (DevicesSettingsData.workplaces.maxOfOrNull { it.id } ?: 0) + 1
            val number = DevicesSettingsData.workplaces.count { it.company == company } + 1
            Workplace(id, UUID.randomUUID(), name, company = company, workplaceSettings = WorkplaceSettings(number = number))
                .also { DevicesSettingsData.workplaces.add(it) }
        }

        override fun rename(id: Long, name: String): Workplace = update(id) { it.copy(name = name) }

        /** Рабочее место, перенесенное в точку продаж, принадлежит организации этой точки. */
        override fun setSalesPoint(id: Long, salesPoint: String): Workplace = update(id) { workplace ->
            val company = DevicesSettingsData.salesPoints.firstOrNull { it.id == salesPoint }?.company ?: workplace.company
            workplace.copy(salesPoint = salesPoint, company = company)
        }

        override fun delete(id: Long) {
            update(id) { it.copy(isRemote = true, deviceId = null, deviceName = null) }
        }

        override fun bindThisDevice(id: Long): Workplace = change {
            DevicesSettingsData.workplaces.replaceAll {
                when {
                    it.id == id -> it.copy(deviceId = DevicesSettingsData.deviceId, deviceName = DevicesSettingsData.THIS_DEVICE_NAME)
                    it.deviceId == DevicesSettingsData.deviceId -> it.copy(deviceId = null, deviceName = null)
                    else -> it
                }
            }
            DevicesSettingsData.workplaces.first { it.id == id }
        }

        override fun unbindThisDevice(id: Long): Workplace =
            update(id) { if (it.deviceId == DevicesSettingsData.deviceId) it.copy(deviceId = null, deviceName = null) else it }

        private fun update(id: Long, block: (Workplace) -> Workplace): Workplace = change {
            val index = DevicesSettingsData.workplaces.indexOfFirst { it.id == id }
            if (index < 0) throw NoSuchElementException("Рабочее место $id не найдено")
            block(DevicesSettingsData.workplaces[index]).also { DevicesSettingsData.workplaces[index] = it }
        }

        /** Изменение данных под блокировкой, затем событие обновления подписчикам. */
        private fun <T> change(block: () -> T): T =
            synchronized(DevicesSettingsData, block).also { callbacks.notifyRefreshed() }
    }
}
