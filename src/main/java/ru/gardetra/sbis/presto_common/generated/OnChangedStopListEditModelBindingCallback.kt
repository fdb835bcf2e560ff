package ru.gardetra.sbis.presto_common.generated

/**
 * Событие Изменена модель редактирования шаблона стоп-листа
 */
public abstract class OnChangedStopListEditModelBindingCallback(val name: String = "") {
    /**
     * Empty companion object. Without a constructor argument, name() returns an empty string.
     */
    public companion object {
    }

    /**
     * Возвращает имя события
     */
    fun name(): String = name

    /**
     * Обработчик Изменена модель редактирования шаблона стоп-листа
     */
	abstract fun onEvent(editModel: StopListEditModel)

}
