package ru.gardetra.retail.cashboxescommon.model

/**
 * Учёт серийных номеров позиции: без них, справочный или полный.
 */
enum class SerialNumbersAccounting {
    NONE,
    REFERENTIAL,
    FULL
}
