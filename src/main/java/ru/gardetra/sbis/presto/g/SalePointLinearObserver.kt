/*
 * Declares the callbacks that an observer passed to SalePointLinearOC.setObserver implements.
 * onAdd and onReplace take OCObserverTOfSalePointLinearItem lists, onRemove takes integer indices,
 * onMove takes OCObserverI pairs, onReset and onResetAsync take complete SalePointLinearItem
 * lists, and onSync takes an ErrorInfo that may be null.
 */
package ru.gardetra.sbis.presto.g

import java.util.ArrayList

import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI

/**
 * Тип: SalePointLinearObserver
 *
 */
abstract class SalePointLinearObserver {

    abstract fun onAdd(items: ArrayList<OCObserverTOfSalePointLinearItem>)

    abstract fun onRemove(indices: ArrayList<Int>)

    abstract fun onMove(pairs: ArrayList<OCObserverI>)

    abstract fun onReplace(updates: ArrayList<OCObserverTOfSalePointLinearItem>)

    abstract fun onReset(items: ArrayList<SalePointLinearItem>)

    abstract fun onResetAsync(items: ArrayList<SalePointLinearItem>)

    abstract fun onSync(error: ErrorInfo?)

    companion object
}
