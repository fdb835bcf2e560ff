@file:JvmName("PaymentTerminalSettingsFragmentKt")

package ru.gardetra.sbis.retail.devicesettings.presentation.view.payment_terminal

/**
 * Ключ для передачи аргумента типа устройства.
 */
const val PAYMENT_TERMINAL_DEVICE_TYPE_KEY = "PAYMENT_TERMINAL_DEVICE_TYPE"
