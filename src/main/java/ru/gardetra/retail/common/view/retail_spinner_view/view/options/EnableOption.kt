package ru.gardetra.retail.common.view.retail_spinner_view.view.options

/**
 * Пункт меню, который можно сделать недоступным.
 */
interface EnableOption {

    /** Доступен ли пункт для выбора. */
    val isEnabled: Boolean
}
