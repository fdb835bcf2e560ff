package ru.gardetra.retail.cashboxescommon.model

/**
 * Состояние смены.
 */
enum class ShiftStatus { OPENED, CLOSED }
