package ru.gardetra.retail.payment

import ru.gardetra.retail.cashboxescommon.payment.PaymentFeature

/**
 * Оплата без сети для плагинов, которые берут ее напрямую: та же фича, что отдает [PaymentPlugin].
 */
object OfflinePaymentPlugin {

    val paymentFeature: PaymentFeature
        get() = PaymentPlugin.paymentComponent.paymentFeature
}
