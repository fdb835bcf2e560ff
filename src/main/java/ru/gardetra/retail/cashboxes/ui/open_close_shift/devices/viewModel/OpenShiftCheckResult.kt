package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.viewModel

/**
 * Итог проверки перед открытием смены.
 */
enum class OpenShiftCheckResult {
    /** Нет связи с кассой. */
    NO_KKM_CONNECTION,

    /** Нужно ввести сумму наличных в ящике. */
    NEED_SET_CASH,

    /** Смену можно открыть. */
    OK
}
