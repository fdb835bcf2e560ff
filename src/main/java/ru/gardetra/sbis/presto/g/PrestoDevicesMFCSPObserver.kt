/*
 * Callback contract, to be subclassed and passed to PrestoDevicesMFCSPOC.setObserver, for changes
 * to sales point items: additions and replacements arrive as wrapped items, removals as Int ids,
 * resets as item lists, and onSync carries an optional ErrorInfo.
 */
package ru.gardetra.sbis.presto.g

import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI

/**
 * Интерфейс наблюдателя за объектом, содержащим данные.
 */
abstract class PrestoDevicesMFCSPObserver {
    abstract fun onAdd(items: ArrayList<OCObserverTOfPrestoDevicesMFCSPItem>)

    abstract fun onRemove(ids: ArrayList<Int>)

    abstract fun onReset(items: ArrayList<PrestoDevicesMFCSPItem>)

    abstract fun onResetAsync(items: ArrayList<PrestoDevicesMFCSPItem>)

    abstract fun onMove(items: ArrayList<OCObserverI>)

    abstract fun onReplace(items: ArrayList<OCObserverTOfPrestoDevicesMFCSPItem>)

    abstract fun onSync(error: ErrorInfo?)

    companion object
}
