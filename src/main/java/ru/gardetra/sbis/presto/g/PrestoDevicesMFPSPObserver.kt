package ru.gardetra.sbis.presto.g

import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI

/**
 * Receives collection updates. onReset and onResetAsync both deliver a full item list that
 * replaces the previous one.
 */
abstract class PrestoDevicesMFPSPObserver {

    /**
     * Событие завершения обновления данных коллекции
     */
    abstract fun onSync(error: ErrorInfo?)

    /**
     * Событие замены коллекции в фоновом потоке
     */
    abstract fun onResetAsync(items: java.util.ArrayList<PrestoDevicesMFPSPItem>)

    /**
     * Событие замены коллекции
     */
    abstract fun onReset(newItems: java.util.ArrayList<PrestoDevicesMFPSPItem>)

    /**
     * Событие добавления элементов
     */
    abstract fun onAdd(items: java.util.ArrayList<OCObserverTOfPrestoDevicesMFPSPItem>)

    /**
     * Событие удаления элементов
     */
    abstract fun onRemove(ids: java.util.ArrayList<Int>)

    /**
     * Событие перемещения элементов
     */
    abstract fun onMove(items: java.util.ArrayList<OCObserverI>)

    /**
     * Событие замены элементов
     */
    abstract fun onReplace(items: java.util.ArrayList<OCObserverTOfPrestoDevicesMFPSPItem>)

    companion object {
    }
}
