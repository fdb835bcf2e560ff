// Stand-in for the native core's pricing binding: price entity events (serial number search results).
package ru.gardetra.sbis.pricing.generated

import java.util.concurrent.CopyOnWriteArrayList

/** Подписчик на события синхронизации цен. */
abstract class PriceEntitySyncCallback {
    abstract fun OnSerialNumberSearch(model: ArrayList<PricelistNomenclatureModel>, searchString: String, searchId: String)
}

/** Подписка на события; disable() ее снимает. */
class PriceEntitySubscription internal constructor(private val onDisable: () -> Unit) {
    fun disable() = onDisable()
}

class PriceEntityFacade private constructor() {

    private val callbacks = CopyOnWriteArrayList<PriceEntitySyncCallback>()

    fun addSyncSubscription(callback: PriceEntitySyncCallback): PriceEntitySubscription {
        callbacks.add(callback)
        return PriceEntitySubscription { callbacks.remove(callback) }
    }

    /** Ядро сообщает подписчикам результат поиска по серийному номеру. */
    fun notifySerialNumberSearch(model: List<PricelistNomenclatureModel>, searchString: String, searchId: String) =
        callbacks.forEach { it.OnSerialNumberSearch(ArrayList(model), searchString, searchId) }

    companion object {
        private val INSTANCE = PriceEntityFacade()

        @JvmStatic
        fun instance(): PriceEntityFacade = INSTANCE
    }
}
