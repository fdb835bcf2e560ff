/*
 * Declares the callbacks that an observer passed to SalePointTreeOC.setObserver implements. onAdd
 * and onReplace take OCObserverTOfSalePointTreeItem lists, onRemove takes integer indices, onMove
 * takes OCObserverI pairs, onReset and onResetAsync take complete SalePointTreeItem lists, and
 * onSync takes an ErrorInfo that may be null.
 */
package ru.gardetra.sbis.presto.g

import java.util.ArrayList

import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI

/**
 * Тип: SalePointTreeObserver
 *
 */
abstract class SalePointTreeObserver {

    abstract fun onAdd(items: ArrayList<OCObserverTOfSalePointTreeItem>)

    abstract fun onRemove(indices: ArrayList<Int>)

    abstract fun onMove(pairs: ArrayList<OCObserverI>)

    abstract fun onReplace(updates: ArrayList<OCObserverTOfSalePointTreeItem>)

    abstract fun onReset(items: ArrayList<SalePointTreeItem>)

    abstract fun onResetAsync(items: ArrayList<SalePointTreeItem>)

    abstract fun onSync(error: ErrorInfo?)

    companion object
}
