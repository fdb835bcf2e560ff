/*
 * Payment kinds another app sends for a sale, parcelable so they fit in a Bundle: all cash, all
 * card, or separate cash and card sums.
 */
package ru.gardetra.sbis.payment_contract

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/** Оплата продажи, которую присылает другое приложение. */
sealed class Payment : Parcelable {

    @Parcelize
    data class Cash(val sum: BigDecimal) : Payment()

    @Parcelize
    data class Card(val sum: BigDecimal) : Payment()

    @Parcelize
    data class MixedCashCard(val cashSum: BigDecimal, val cardSum: BigDecimal) : Payment()
}
