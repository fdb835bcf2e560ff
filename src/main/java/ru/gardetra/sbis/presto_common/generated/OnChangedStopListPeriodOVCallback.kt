package ru.gardetra.sbis.presto_common.generated

/**
 * Modules Изменен стоп-лист
 */
public abstract class OnChangedStopListPeriodOVCallback(val name: String = "") {
    /**
     * Empty companion object. name() returns an empty string unless a name was passed in.
     */
    public companion object {
    }

    /**
     * Возвращает имя события
     */
    fun name(): String = name

    /**
     * Обработчик Изменен стоп-лист
     */
	abstract fun onEvent(period: StopListPeriod)

}
