/*
 * Shows a BigDecimal in plain notation, rounded half-up to two decimal places, e.g. 12.345 shows
 * as 12.35 and 5 as 5.00.
 */
package ru.gardetra.sbis.design.retail_views.money_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Денежная сумма с двумя знаками после запятой.
 */
class MoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun showMoney(amount: BigDecimal) {
        text = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
