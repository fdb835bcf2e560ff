// Stand-in for the native core's tree of sales points to pick for a monitor (SalePointTreeOC); the core is not here.
package ru.gardetra.sbis.presto.g

import java.util.UUID
import ru.gardetra.devices.settings.generated.SalesPoint
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.SalesPointFilter

/**
 * Точки продаж настроек устройств для выбора точек монитора [device]. С пустым [filter] - дерево
 * папок и точек, папки раскрывает [fold]; иначе - точки, найденные по названию, без папок.
 * Отметки живут в коллекции, пока [commit] не запишет их монитору.
 */
class FakeSalePointTreeOC(private val device: UUID, private val filter: String) : SalePointTreeOC() {

    private var observer: SalePointTreeObserver? = null

    private val salesPoints: List<SalesPoint> =
        SalesPointFacade.instance().list(SalesPointFilter().apply { byVisible = true }).result

    private val checked = MonitorSalePointsStore.records(device).mapTo(HashSet()) { it.salePoint }

    private val opened = HashSet<String>()

    /** Видимые строки. */
    private fun rows(): List<SalePointTreeItem> =
        if (filter.isBlank()) level(null, 0)
        else salesPoints.filter { !it.isFolder && it.name.contains(filter, ignoreCase = true) }.map { row(it, 0) }

    private fun level(folder: String?, depth: Int): List<SalePointTreeItem> =
        salesPoints.filter { it.parentFolderId == folder }.flatMap { point ->
            listOf(row(point, depth)) + if (point.id in opened) level(point.id, depth + 1) else emptyList()
        }

    private fun row(point: SalesPoint, depth: Int): SalePointTreeItem {
        val id = MonitorSalePointsStore.salePointUuid(point.id)
        return if (point.isFolder) SalePointTreeItem(depth, SalePointFolder(id, point.name, point.id in opened), null)
        else SalePointTreeItem(depth, null, SalePointItem(id, point.name, point.id in checked))
    }

    private fun salePoint(id: UUID): String = salesPoints.first { MonitorSalePointsStore.salePointUuid(it.id) == id }.id

    override fun fold(id: UUID) {
        val point = salePoint(id)
        if (!opened.remove(point)) opened += point
        observer?.onReset(ArrayList(rows()))
    }

    override fun toggle(id: UUID) {
        val point = salePoint(id)
        if (!checked.remove(point)) checked += point
        val rows = rows()
        val index = rows.indexOfFirst { it.element?.id == id }
        observer?.onReplace(arrayListOf(OCObserverTOfSalePointTreeItem(index, rows[index])))
    }

    override fun commit() {
        MonitorSalePointsStore.setSalePoints(device, salesPoints.map { it.id }.filter { it in checked })
    }

    override fun setObserver(observer: SalePointTreeObserver?) {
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
