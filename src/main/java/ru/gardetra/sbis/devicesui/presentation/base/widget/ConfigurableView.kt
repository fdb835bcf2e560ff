package ru.gardetra.sbis.devicesui.presentation.base.widget

/**
 * Представление, находящееся в данном состоянии до вызова [tearDown] и находящееся в противоположном состоянии после
 * него.
 *
 * @see tearDown
 */
interface ConfigurableView {

    /**
     * Настроить представление для корректной работы.
     */
    fun setup()

    /**
     * Сбросить представление к начальному (не сконфигурированному) состоянию.
     */
    fun tearDown()
}
