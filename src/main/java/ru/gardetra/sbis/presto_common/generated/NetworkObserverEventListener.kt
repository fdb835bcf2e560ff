package ru.gardetra.sbis.presto_common.generated

/**
 * Слушатель события
 */
public abstract class NetworkObserverEventListener {
    /**
     * onEvent receives the NetworkObserverEventType of each event delivered to this listener.
     */
    public companion object {
    }

    /**
     * Вызывается при выбросе события
     */
	abstract fun onEvent(type: NetworkObserverEventType)

}
