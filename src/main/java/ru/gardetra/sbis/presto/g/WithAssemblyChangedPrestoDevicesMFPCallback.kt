package ru.gardetra.sbis.presto.g

/**
 * Событие изменения состояния по подключению МФП устройства
 */
public abstract class WithAssemblyChangedPrestoDevicesMFPCallback(val name: String = "") {
    /**
     * Empty companion object. A callback built without a name argument reports an empty string
     * from name().
     */
    public companion object {
    }

    /**
     * Возвращает имя события
     */
    fun name(): String = name

    /**
     * Вызывается когда, состояние по подключению МФП устройства изменилось
     */
	abstract fun onEvent(value: Boolean)

}
