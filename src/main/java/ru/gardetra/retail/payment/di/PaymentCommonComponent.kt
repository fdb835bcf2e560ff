/*
 * Exposes the payment feature object that the payment plugin hands out.
 */
package ru.gardetra.retail.payment.di

import ru.gardetra.retail.cashboxescommon.payment.PaymentFeature

/**
 * Компонент плагина оплаты.
 */
interface PaymentCommonComponent {

    val paymentFeature: PaymentFeature
}
