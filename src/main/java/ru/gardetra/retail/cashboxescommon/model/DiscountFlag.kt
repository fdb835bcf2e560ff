package ru.gardetra.retail.cashboxescommon.model

/**
 * Набор типов скидок.
 */
enum class DiscountFlag {

    /**
     * Нет скидки.
     */
    NONE,

    /**
     * Скидка.
     */
    SHOW_DISCOUNT,

    /**
     * Нет скидки.
     */
    SHOW_NO_DISCOUNT,

    /**
     * Цена изменена.
     */
    SHOW_MANUAL_CHANGED
}
