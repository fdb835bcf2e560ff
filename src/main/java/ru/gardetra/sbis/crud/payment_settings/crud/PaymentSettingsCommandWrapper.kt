package ru.gardetra.sbis.crud.payment_settings.crud

import javax.inject.Inject

/** Настройки оплаты. */
class PaymentSettingsCommandWrapper @Inject constructor()
