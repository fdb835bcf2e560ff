/*
 * Callback contract for changes to a stop list. Additions and replacements arrive as
 * OCObserverTOfStopListOCItem lists, moves as OCObserverI, and removals as indices. Full resets
 * come as plain StopListOCItem lists, in both a sync and an async form, and onSync carries a
 * nullable ErrorInfo.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.ArrayList

import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI

abstract class StopListOCObserver {
    companion object {

    }

    abstract fun onAdd(items: ArrayList<OCObserverTOfStopListOCItem>)

    abstract fun onMove(items: ArrayList<OCObserverI>)

    abstract fun onRemove(indices: ArrayList<Int>)

    abstract fun onReplace(items: ArrayList<OCObserverTOfStopListOCItem>)

    abstract fun onReset(items: ArrayList<StopListOCItem>)

    abstract fun onResetAsync(items: ArrayList<StopListOCItem>)

    abstract fun onSync(error: ErrorInfo?)

}
