package ru.gardetra.retail.cashboxescommon.events

/**
 * Событие: статус смены надо перечитать.
 */
object RefreshShiftStatusEvent
