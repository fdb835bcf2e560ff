package ru.gardetra.retail.cashboxescommon.shared

import javax.inject.Inject
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.crud.sbis.retail_settings.model.PaymentSettings

/**
 * Настройки оплаты розницы.
 */
class PaymentSettingsDelegate @Inject constructor(private val settingsCommandWrapper: RetailSaleSettingsCommandWrapper) {

    fun getPaymentSettings(): PaymentSettings? = settingsCommandWrapper.getSettings().blockingGet().paymentSettings
}
