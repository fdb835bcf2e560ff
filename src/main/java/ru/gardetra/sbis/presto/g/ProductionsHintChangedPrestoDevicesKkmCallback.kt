package ru.gardetra.sbis.presto.g

/**
 * Интерфейс для подписки на сообщение об изменении строки с производствами.
 */
abstract class ProductionsHintChangedPrestoDevicesKkmCallback {
    /**
     * Обработчик сообщений.
     */
    abstract fun onEvent(hint: String)

    /**
     * Возвращает строковый идентификатор подписчика. Используется для подписок, сохраняемых между сессиями.
     */
    fun name() = name

    val name: String

    /**
     * The no-argument constructor sets name to an empty string. name cannot change after
     * construction.
     */
    constructor() : this("")

    constructor(name: String) {
        this.name = name
    }

    companion object
}
