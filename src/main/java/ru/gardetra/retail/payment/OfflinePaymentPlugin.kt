package ru.gardetra.retail.payment

import ru.gardetra.retail.cashboxescommon.payment.PaymentFeature

/** Оплата без облака (временная версия, заменяется при слиянии). */
object OfflinePaymentPlugin {
    val paymentFeature: PaymentFeature = object : PaymentFeature {}
}
