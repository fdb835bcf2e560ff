// Stand-in for the native core's production areas of a monitor's sales point (ProductionSitesOC); the core is not here.
package ru.gardetra.sbis.presto.g

import java.util.UUID
import ru.gardetra.devices.settings.generated.DevicesSettingsData

/**
 * Производственные зоны точки продаж записи монитора [recordId], найденные по названию [filter].
 * Отметки живут в коллекции, пока [commit] не запишет их в запись.
 */
class FakeProductionSitesOC(private val recordId: String, private val filter: String) : ProductionSitesOC() {

    private var observer: ProductionSitesObserver? = null

    private val record = MonitorSalePointsStore.record(recordId)!!

    private val checked = HashSet(record.productionAreas)

    /** Видимые строки. */
    private fun rows(): List<ProductionSitesItem> =
        DevicesSettingsData.productionAreas
            .filter { it.salesPoint == record.salePoint && it.name.contains(filter, ignoreCase = true) }
            .map { ProductionSitesItem(it.id, it.name, it.id in checked) }

    override fun toggle(id: UUID) {
        if (!checked.remove(id)) checked += id
        val rows = rows()
        val index = rows.indexOfFirst { it.id == id }
        observer?.onReplace(arrayListOf(OCObserverTOfProductionSitesItem(index, rows[index])))
    }

    override fun commit() {
        MonitorSalePointsStore.setProductionAreas(recordId, checked)
    }

    override fun setObserver(observer: ProductionSitesObserver?) {
        this.observer = observer
        observer?.onReset(ArrayList(rows()))
    }

    override fun dispose() {
        observer = null
    }

    override fun scheduleSync() {
        observer?.onReset(ArrayList(rows()))
        observer?.onSync(null)
    }
}
