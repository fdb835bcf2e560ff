package ru.gardetra.sbis.settings_screen_decl

/**
 * Пункт экрана настроек.
 */
interface Item {

    /** Делает пункт доступным. */
    fun enable()

    /** Делает пункт недоступным. */
    fun disable()
}
