// Stand-in for the native core's list of a customer display's sales points (PrestoDevicesMFCSPOC, library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.presto.g

import ru.gardetra.devices.settings.generated.DevicesSettingsData

/**
 * Точки продаж, прикреплённые к монитору покупателя.
 * Наблюдатель получает весь список в onReset при установке и после каждого изменения.
 */
internal class FakePrestoDevicesMFCSPOC(private val settings: MonitorSettings) : PrestoDevicesMFCSPOC() {

    private var observer: PrestoDevicesMFCSPObserver? = null

    private fun items(): ArrayList<PrestoDevicesMFCSPItem> = synchronized(DevicesSettingsData) {
        settings.salesPoints.mapNotNullTo(ArrayList()) { id ->
            DevicesSettingsData.salesPoints.firstOrNull { it.id == id }?.let { PrestoDevicesMFCSPItem(it.id, it.name) }
        }
    }

    override fun remove(id: String) {
        settings.salesPoints.remove(id)
        settings.saved = false
        observer?.onReset(items())
    }

    override fun dispose() {
        observer = null
    }

    override fun scheduleSync() {
        observer?.onReset(items())
        observer?.onSync(null)
    }

    override fun setObserver(observer: PrestoDevicesMFCSPObserver?) {
        this.observer = observer
        observer?.onReset(items())
    }
}
