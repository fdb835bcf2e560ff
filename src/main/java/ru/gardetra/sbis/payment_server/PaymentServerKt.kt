/*
 * Maps each Payment kind to a PaymentSums. Card sums go to the bank-card e-cash sub-sum and cash
 * to the cash total. A mixed payment fills both fields, so cash 300 and card 200 give 300 and 200.
 * Every result gets paymentType 0.
 */
@file:JvmName("PaymentServerKt")

package ru.gardetra.sbis.payment_server

import ru.gardetra.devices.fiscal_dr.generated.PaymentSums
import ru.gardetra.sbis.payment_contract.Payment

internal fun Payment.toPaymentSums(): PaymentSums {
    return when (this) {
        is Payment.Card -> {
            PaymentSums().apply { ecashSubSums.bankCardSum = sum }
        }
        is Payment.Cash -> {
            PaymentSums().apply { cashTotalSum = sum }
        }
        is Payment.MixedCashCard -> {
            PaymentSums().apply {
                cashTotalSum = cashSum
                ecashSubSums.bankCardSum = cardSum
            }
        }
    }
        .apply { paymentType = 0 }
}
