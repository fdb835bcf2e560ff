package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

/**
 * Подвал списка устройств.
 */
object DeviceFooter
