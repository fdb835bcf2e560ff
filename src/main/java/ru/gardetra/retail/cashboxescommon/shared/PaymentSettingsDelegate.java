/*
 * Returns the payment part of the retail sale settings by waiting synchronously on the settings
 * command wrapper.
 */
package ru.gardetra.retail.cashboxescommon.shared;

import javax.inject.Inject;

import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper;
import ru.gardetra.sbis.crud.sbis.retail_settings.model.PaymentSettings;

/**
 * Настройки оплаты из настроек розницы.
 */
public class PaymentSettingsDelegate {

    private final RetailSaleSettingsCommandWrapper settingsCommandWrapper;

    @Inject
    public PaymentSettingsDelegate(RetailSaleSettingsCommandWrapper settingsCommandWrapper) {
        this.settingsCommandWrapper = settingsCommandWrapper;
    }

    /** Текущие настройки оплаты. */
    public PaymentSettings getPaymentSettings() {
        // blockingGet holds the calling thread until the settings Single succeeds, and rethrows
        // its error if it fails.
        return settingsCommandWrapper.getSettings().blockingGet().getPaymentSettings();
    }
}
