/*
 * Defines the callbacks a sale list collection sends to its observer: additions, moves, removals
 * by integer id, replacements, two kinds of full reset and the result of a sync. An instance is
 * handed to SaleListOC.setObserver, and onSync receives a nullable ErrorInfo.
 */
package ru.gardetra.sbis.retail_presto.g

import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI

/**
 * Interface SaleListOCObserver
 */
abstract class SaleListOCObserver {
    /** add */
    abstract fun onAdd(
        items: ArrayList<OCObserverTOfSaleListItem>)

    /** move */
    abstract fun onMove(
        items: ArrayList<OCObserverI>)

    /** remove */
    abstract fun onRemove(
        ids: ArrayList<Int>)

    /** replace */
    abstract fun onReplace(
        items: ArrayList<OCObserverTOfSaleListItem>)

    /** reset */
    abstract fun onReset(
        items: ArrayList<SaleListItem>)

    /** reset async */
    abstract fun onResetAsync(
        items: ArrayList<SaleListItem>)

    /** sync result */
    abstract fun onSync(
        error: ErrorInfo?)

    companion object
}
