/*
 * Two singleton states of a payment terminal connection: active or not active.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor

sealed class PaymentTerminalConnectionState {
    object NotActive : PaymentTerminalConnectionState()
    object Active : PaymentTerminalConnectionState()
}
