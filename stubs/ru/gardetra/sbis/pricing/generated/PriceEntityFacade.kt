// Stand-in for the native core's pricing binding: price entity events (sync of price lists, serial number search results).
package ru.gardetra.sbis.pricing.generated

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.sbis.common.generated.ITableSubscriptionHandler

/** Подписчик на события синхронизации цен. */
abstract class PriceEntitySyncCallback {
    abstract fun OnSerialNumberSearch(model: ArrayList<PricelistNomenclatureModel>, searchString: String, searchId: String)
    abstract fun OnEndSync()
    abstract fun OnPricelistContentComplete(pricelistId: Long)
}

class PriceEntityFacade private constructor() {

    private val callbacks = CopyOnWriteArrayList<Pair<ITableSubscriptionHandler, PriceEntitySyncCallback>>()

    /** Прайс-листы, содержимое которых уже на устройстве: все, пока синхронизация их не обновляет. */
    private val synced: MutableSet<Long> = ConcurrentHashMap.newKeySet<Long>().apply { addAll(PricelistData.pricelists.map { it.id }) }

    @Volatile
    private var syncRunning = false

    fun addSyncSubscription(callback: PriceEntitySyncCallback): ITableSubscriptionHandler =
        ITableSubscriptionHandler().also { callbacks.add(it to callback) }

    private fun notify(event: (PriceEntitySyncCallback) -> Unit) {
        callbacks.removeAll { !it.first.isEnabled }
        callbacks.filter { it.first.isEnabled }.forEach { event(it.second) }
    }

    fun isPriceSyncComplete(pricelistId: Long): Boolean = pricelistId in synced

    fun isSyncRunning(): Boolean = syncRunning

    /** Синхронизация заново загружает содержимое прайс-листов [pricelistIds]. */
    fun startSync(pricelistIds: List<Long>) {
        syncRunning = true
        synced.removeAll(pricelistIds.toSet())
    }

    /** Содержимое прайс-листа загружено. */
    fun completePricelistContent(pricelistId: Long) {
        synced.add(pricelistId)
        notify { it.OnPricelistContentComplete(pricelistId) }
    }

    fun endSync() {
        syncRunning = false
        notify { it.OnEndSync() }
    }

    /** Ядро сообщает подписчикам результат поиска по серийному номеру. */
    fun notifySerialNumberSearch(model: List<PricelistNomenclatureModel>, searchString: String, searchId: String) =
        notify { it.OnSerialNumberSearch(ArrayList(model), searchString, searchId) }

    companion object {
        private val INSTANCE = PriceEntityFacade()

        @JvmStatic
        fun instance(): PriceEntityFacade = INSTANCE
    }
}
