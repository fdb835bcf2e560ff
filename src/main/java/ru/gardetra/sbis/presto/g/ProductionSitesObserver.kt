/*
 * Receives list changes for production sites: added and replaced entries, moves, removals as Int
 * ids, full resets with ProductionSitesItem lists, and a sync outcome whose ErrorInfo may be null.
 */
package ru.gardetra.sbis.presto.g

import java.util.ArrayList

import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI

abstract class ProductionSitesObserver {
    abstract fun onAdd(items: ArrayList<OCObserverTOfProductionSitesItem>)

    abstract fun onMove(items: ArrayList<OCObserverI>)

    abstract fun onRemove(ids: ArrayList<Int>)

    abstract fun onReplace(items: ArrayList<OCObserverTOfProductionSitesItem>)

    abstract fun onReset(defItems: ArrayList<ProductionSitesItem>)

    abstract fun onResetAsync(defItems: ArrayList<ProductionSitesItem>)

    abstract fun onSync(error: ErrorInfo?)

    companion object
}
