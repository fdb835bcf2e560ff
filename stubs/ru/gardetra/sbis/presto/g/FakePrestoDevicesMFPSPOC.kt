// Stand-in for the native core's list of a kitchen monitor's sales points (PrestoDevicesMFPSPOC, library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.presto.g

import ru.gardetra.devices.settings.generated.DevicesSettingsData

/**
 * Точки продаж, прикреплённые к монитору повара, с их производственными площадками.
 * Наблюдатель получает весь список в onReset при установке и после каждого изменения.
 */
internal class FakePrestoDevicesMFPSPOC(private val settings: MonitorSettings) : PrestoDevicesMFPSPOC() {

    private var observer: PrestoDevicesMFPSPObserver? = null

    private fun items(): ArrayList<PrestoDevicesMFPSPItem> = synchronized(DevicesSettingsData) {
        settings.salesPoints.mapNotNullTo(ArrayList()) { id ->
            DevicesSettingsData.salesPoints.firstOrNull { it.id == id }?.let { point ->
                val sites = settings.productionSites[id].orEmpty()
                PrestoDevicesMFPSPItem(point.id, point.name, sites.joinToString(", "), sites.size)
            }
        }
    }

    override fun remove(id: String) {
        settings.salesPoints.remove(id)
        settings.productionSites.remove(id)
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

    override fun setObserver(observer: PrestoDevicesMFPSPObserver?) {
        this.observer = observer
        observer?.onReset(items())
    }
}
