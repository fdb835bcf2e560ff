// Stand-in for the native core's production areas of a monitor's sales point, a cash register or a printer (ProductionSitesOC); the core is not here.
package ru.gardetra.sbis.presto.g

import java.util.UUID
import ru.gardetra.devices.settings.generated.DevicesSettingsData

/**
 * Производственные зоны точки продаж [salePoint], найденные по названию [filter], с отметками [areas].
 * Отметки живут в коллекции, пока [commit] не отдаст их [save].
 */
class FakeProductionSitesOC(
    private val salePoint: String?,
    areas: Set<UUID>,
    private val filter: String,
    private val save: (Set<UUID>) -> Unit
) : ProductionSitesOC() {

    /** Зоны точки продаж записи монитора [recordId]: отметки пишутся в запись. */
    constructor(recordId: String, filter: String) : this(MonitorSalePointsStore.record(recordId)!!, filter)

    private constructor(record: MonitorSalePointsStore.Record, filter: String) :
        this(record.salePoint, record.productionAreas, filter, { MonitorSalePointsStore.setProductionAreas(record.id, it) })

    private var observer: ProductionSitesObserver? = null

    private val checked = HashSet(areas)

    /** Видимые строки. */
    private fun rows(): List<ProductionSitesItem> =
        DevicesSettingsData.productionAreas
            .filter { it.salesPoint == salePoint && it.name.contains(filter, ignoreCase = true) }
            .map { ProductionSitesItem(it.id, it.name, it.id in checked) }

    override fun toggle(id: UUID) {
        if (!checked.remove(id)) checked += id
        val rows = rows()
        val index = rows.indexOfFirst { it.id == id }
        observer?.onReplace(arrayListOf(OCObserverTOfProductionSitesItem(index, rows[index])))
    }

    override fun commit() {
        save(checked.toSet())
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

    companion object {
        /** Отмеченные зоны ККТ и принтеров по идентификатору их карточки. */
        val deviceAreas = HashMap<UUID, Set<UUID>>()

        /** Названия отмеченных зон устройства [id] через запятую, как в строке точки продаж монитора повара. */
        fun hint(id: UUID): String = synchronized(DevicesSettingsData) {
            DevicesSettingsData.productionAreas.filter { it.id in deviceAreas[id].orEmpty() }.joinToString(", ") { it.name }
        }

        /**
         * Зоны точки продаж рабочего места [workplace] устройства [id]: отметки пишутся в [deviceAreas],
         * после чего [hintChanged] получает новую подсказку устройства.
         */
        fun ofDevice(id: UUID, workplace: UUID?, filter: String, hintChanged: (String) -> Unit): ProductionSitesOC {
            val salePoint = synchronized(DevicesSettingsData) { DevicesSettingsData.workplaces.firstOrNull { it.key == workplace }?.salesPoint }
            return FakeProductionSitesOC(salePoint, deviceAreas[id].orEmpty(), filter) {
                deviceAreas[id] = it
                hintChanged(hint(id))
            }
        }
    }
}
