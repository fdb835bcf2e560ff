// Stand-in for the native core's list of a customer display's sales points (PrestoDevicesMFCSPOC, library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.presto.g

import java.util.UUID
import ru.gardetra.devices.settings.generated.DevicesSettingsData

/**
 * Точки продаж монитора покупателя [device] из [MonitorSalePointsStore].
 * Наблюдатель получает весь список в onReset при установке и после каждого изменения точек монитора.
 */
internal class FakePrestoDevicesMFCSPOC(private val device: UUID) : PrestoDevicesMFCSPOC() {

    private var observer: PrestoDevicesMFCSPObserver? = null

    private val listener: (UUID) -> Unit = { if (it == device) observer?.onReset(items()) }

    private fun items(): ArrayList<PrestoDevicesMFCSPItem> = synchronized(DevicesSettingsData) {
        MonitorSalePointsStore.records(device).mapNotNullTo(ArrayList()) { record ->
            DevicesSettingsData.salesPoints.firstOrNull { it.id == record.salePoint }?.let { PrestoDevicesMFCSPItem(record.id, it.name) }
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

    override fun setObserver(observer: PrestoDevicesMFCSPObserver?) {
        this.observer = observer
        MonitorSalePointsStore.listeners.remove(listener)
        if (observer != null) MonitorSalePointsStore.listeners += listener
        observer?.onReset(items())
    }
}
