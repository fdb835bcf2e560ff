package ru.gardetra.sbis.presto_common.generated

import ru.gardetra.sbis.common.generated.CollectionChangedAction

/**
 * Слушатель коллекции точек продаж линейного списка.
 * @suppress
 */
abstract class SalePointLinearListOCEventListener {

    /**
     * Событие изменения коллекции
     */

    abstract fun onCollectionChanged(action: CollectionChangedAction, index: Int, count: Int, items: ArrayList<SalePointLinearListItem>?)

    /**
     * The items parameter of onCollectionChanged is nullable, so implementations must accept a
     * null list.
     */
    companion object
}
