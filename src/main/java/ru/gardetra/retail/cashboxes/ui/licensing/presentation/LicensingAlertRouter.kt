package ru.gardetra.retail.cashboxes.ui.licensing.presentation

/**
 * Переходы из окна лицензирования.
 */
interface LicensingAlertRouter {

    /** Подробнее об отсрочке оплаты. */
    fun goToInfo()

    /** Видеозвонок менеджеру. */
    fun videoCallwithManager()

    /** Чат с менеджером. */
    fun chatWithManager()

    /** Страница покупки лицензии. */
    fun goToPurchasePage()
}
