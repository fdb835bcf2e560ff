package ru.gardetra.retail.cashboxes.ui.licensing.data

/**
 * Кнопка окна лицензирования.
 *
 * @property text текст кнопки.
 * @property action что делает нажатие.
 */
data class LicenseAlertButtonVM(
    val text: String,
    val action: ButtonAction
) {

    /** Действие кнопки. */
    enum class ButtonAction {
        PURCHASE,
        ACCEPT_DEBT_PERIOD,
        ACCEPT_DEBT_PERIOD_INACTIVE
    }
}
