// Stand-in for the native core's pricing binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.pricing.generated

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Прайс-листы организации и их связи со складами, в памяти процесса.
 */
internal object PricelistData {

    class Pricelist(val id: Long, val name: String, val type: PriceEntityType) {
        val key: UUID = UUID(1, id)
    }

    val pricelists: List<Pricelist> = listOf(
        Pricelist(1, "Розничные цены", PriceEntityType.PRICELIST_HIERARCHIC),
        Pricelist(2, "Оптовые цены", PriceEntityType.PRICELIST),
        Pricelist(3, "Акция выходного дня", PriceEntityType.PRICELIST)
    )

    /** Склад -> идентификаторы связанных с ним прайс-листов. */
    val links: MutableMap<Long, List<Long>> = hashMapOf(1L to listOf(1L, 2L), 2L to listOf(1L, 2L))

    private val callbacks = CopyOnWriteArrayList<Pair<Subscription, () -> Unit>>()

    fun subscribe(onEvent: () -> Unit): Subscription = Subscription().also { callbacks.add(it to onEvent) }

    fun notifyRefreshed() = callbacks.filter { it.first.isEnabled }.forEach { it.second() }

    fun matches(pricelist: Pricelist, search: String) = search.isBlank() || pricelist.name.contains(search, ignoreCase = true)

    /** Страница [navigation] списка [items]; размер 0 - весь список. */
    fun <T> page(items: List<T>, navigation: Navigation): Pair<ArrayList<T>, Boolean> {
        if (navigation.pageSize <= 0) return ArrayList(items) to false
        val from = (navigation.page * navigation.pageSize).coerceAtMost(items.size)
        val to = (from + navigation.pageSize).coerceAtMost(items.size)
        return ArrayList(items.subList(from, to)) to (to < items.size)
    }
}

/** Реестр "Прайс-листы": прайс-листы организации с признаком связи со складом. */
class AvailablePricelistFacade private constructor() {

    fun list(filter: AvailablePricelistFilter): ListResultOfAvailablePricelistModelMapOfStringString = synchronized(PricelistData) {
        val linked = PricelistData.links[filter.warehouseId].orEmpty()
        val items = PricelistData.pricelists.filter { PricelistData.matches(it, filter.search) }
            .map { AvailablePricelistModel(it.key, it.id, it.name, it.type, isLinked = it.id in linked) }
        val (page, haveMore) = PricelistData.page(items, filter.navigation)
        ListResultOfAvailablePricelistModelMapOfStringString(page, haveMore, HashMap())
    }

    fun refresh(filter: AvailablePricelistFilter) = list(filter)

    /** Связать со складом [warehouseId] отмеченные прайс-листы из [pricesList]. */
    fun updateLinks(warehouseId: Long, pricesList: ArrayList<AvailablePricelistModel>) {
        synchronized(PricelistData) {
            PricelistData.links[warehouseId] = pricesList.filter { it.isLinked }.map { it.id }
        }
        PricelistData.notifyRefreshed()
    }

    fun subscribeDataRefreshedEvent(callback: DataRefreshedAvailablePricelistFacadeCallback): Subscription =
        PricelistData.subscribe { callback.onEvent(HashMap()) }

    companion object {
        private val INSTANCE = AvailablePricelistFacade()

        @JvmStatic
        fun instance(): AvailablePricelistFacade = INSTANCE
    }
}

/** Реестр "Связанные прайс-листы": прайс-листы склада. */
class LinkedPricelistFacade private constructor() {

    fun list(filter: LinkedPricelistFilter): ListResultOfLinkedPricelistModelMapOfStringString = synchronized(PricelistData) {
        val linked = PricelistData.links[filter.warehouseId].orEmpty()
        val items = PricelistData.pricelists
            .filter { it.id in linked && (filter.type == null || it.type == filter.type) && PricelistData.matches(it, filter.search) }
            .map { LinkedPricelistModel(it.key, it.id, it.name, it.type, filter.warehouseId) }
        val (page, haveMore) = PricelistData.page(items, filter.navigation)
        ListResultOfLinkedPricelistModelMapOfStringString(page, haveMore, HashMap())
    }

    fun refresh(filter: LinkedPricelistFilter) = list(filter)

    /** Сделать [pricesList] прайс-листами склада [warehouseId]. */
    fun updateLinks(warehouseId: Long, pricesList: ArrayList<LinkedPricelistModel>) {
        synchronized(PricelistData) {
            PricelistData.links[warehouseId] = pricesList.map { it.id }
        }
        PricelistData.notifyRefreshed()
    }

    fun subscribeDataRefreshedEvent(callback: DataRefreshedLinkedPricelistFacadeCallback): Subscription =
        PricelistData.subscribe { callback.onEvent(HashMap()) }

    companion object {
        private val INSTANCE = LinkedPricelistFacade()

        @JvmStatic
        fun instance(): LinkedPricelistFacade = INSTANCE
    }
}
