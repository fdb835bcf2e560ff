// Stand-in for the native core's list of a kitchen monitor's sales points (PrestoDevicesMFPSPOC, library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.presto.g

import java.util.UUID
import ru.gardetra.devices.settings.generated.DevicesSettingsData

/**
 * Точки продаж монитора повара [device] из [MonitorSalePointsStore] с их производственными зонами.
 * Наблюдатель получает весь список в onReset при установке и после каждого изменения точек монитора.
 */
internal class FakePrestoDevicesMFPSPOC(private val device: UUID) : PrestoDevicesMFPSPOC() {

    private var observer: PrestoDevicesMFPSPObserver? = null

    private val listener: (UUID) -> Unit = { if (it == device) observer?.onReset(items()) }

    private fun items(): ArrayList<PrestoDevicesMFPSPItem> = synchronized(DevicesSettingsData) {
        MonitorSalePointsStore.records(device).mapNotNullTo(ArrayList()) { record ->
            DevicesSettingsData.salesPoints.firstOrNull { it.id == record.salePoint }?.let { point ->
                val areas = DevicesSettingsData.productionAreas.filter { it.id in record.productionAreas }
                PrestoDevicesMFPSPItem(record.id, point.name, areas.joinToString(", ") { it.name }, areas.size)
            }
        }
    }

    override fun remove(id: String) {
        MonitorSalePointsStore.setSalePoints(device, MonitorSalePointsStore.records(device).filter { it.id != id }.map { it.salePoint })
    }

    override fun dispose() = setObserver(null)

    override fun scheduleSync() {
        observer?.onReset(items())
        observer?.onSync(null)
    }

    override fun setObserver(observer: PrestoDevicesMFPSPObserver?) {
        this.observer = observer
        MonitorSalePointsStore.listeners.remove(listener)
        if (observer != null) MonitorSalePointsStore.listeners += listener
        observer?.onReset(items())
    }
}
