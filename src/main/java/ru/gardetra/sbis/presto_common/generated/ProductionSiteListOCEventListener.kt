/*
 * Receives change notifications for a production-site collection: an action, an index, a count and
 * the affected items, which may be null.
 */
package ru.gardetra.sbis.presto_common.generated

import ru.gardetra.sbis.common.generated.CollectionChangedAction

/**
 * @suppress
 */
abstract class ProductionSiteListOCEventListener {

    // Событие изменения коллекции
    abstract fun onCollectionChanged(action: CollectionChangedAction, index: Int, count: Int, items: ArrayList<ProductionSiteListItem>?)

    companion object
}
