package ru.gardetra.sbis.presto.g

/**
 * Интерфейс для подписки на сообщение об изменении строки с производствами.
 */
abstract class ProductionsHintChangedPrestoDevicesPrinterCallback {
    /**
     * Возвращает строковый идентификатор подписчика. Используется для подписок, сохраняемых между сессиями.
     */
    fun name() = name

    /**
     * Обработчик сообщений.
     */
    abstract fun onEvent(hint: String)

    val name: String

    /**
     * name is fixed at construction. The no-argument constructor below passes an empty string.
     */
    constructor(name: String) {
        this.name = name
    }

    constructor() : this("")

    companion object
}
