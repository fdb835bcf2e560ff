/*
 * Receives change callbacks from the native collection. A full list arrives on onReset or
 * onResetAsync, and incremental add, replace, move and remove batches arrive separately. onSync
 * carries a nullable ErrorInfo.
 */
package ru.gardetra.sbis.presto.g

import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI

abstract class SaleNomenclatureObserver {

    abstract fun onReset(list: ArrayList<SaleNomenclatureItem>)

    abstract fun onMove(items: ArrayList<OCObserverI>)

    abstract fun onRemove(ids: ArrayList<Int>)

    abstract fun onReplace(items: ArrayList<OCObserverTOfSaleNomenclatureItem>)

    abstract fun onAdd(items: ArrayList<OCObserverTOfSaleNomenclatureItem>)

    abstract fun onSync(error: ErrorInfo?)

    abstract fun onResetAsync(list: ArrayList<SaleNomenclatureItem>)

    companion object
}
