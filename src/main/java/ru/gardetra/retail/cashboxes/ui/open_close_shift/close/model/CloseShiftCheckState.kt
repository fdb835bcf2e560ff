package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.model

/**
 * Шаг закрытия смены. Имя шага служит идентификатором кнопки в диалоге о проблемах перед закрытием.
 */
enum class CloseShiftCheckState {
    /** Сверить набранную сумму с наличными в ящике. */
    CHECK_BALANCE_STATE,

    /** Закрыть смену без сверки. */
    CLOSE_SHIFT_STATE
}
