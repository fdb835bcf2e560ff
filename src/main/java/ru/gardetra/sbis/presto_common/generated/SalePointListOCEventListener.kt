package ru.gardetra.sbis.presto_common.generated

import ru.gardetra.sbis.common.generated.CollectionChangedAction

/**
 * Слушатель коллекции точек продаж.
 * @suppress
 */
abstract class SalePointListOCEventListener {

    /**
     * Событие изменения коллекции
     */

    abstract fun onCollectionChanged(action: CollectionChangedAction, index: Int, count: Int, items: ArrayList<SalePointListItem>?)

    /**
     * The items parameter of onCollectionChanged is nullable, so implementations must handle null.
     */
    companion object
}
