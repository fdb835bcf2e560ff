/*
 * Formats quantities with a dot separator, no grouping and at most three fraction digits. For
 * example, 2.500 gives "2.5" and 3 gives "3".
 */
package ru.gardetra.retail.sale_register

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object NumberFormatUtils {

    private val decimalFormatSymbols by lazy {
        DecimalFormatSymbols().apply {
            decimalSeparator = '.'
        }
    }

    private val quantityFormat = DecimalFormat("#.###", decimalFormatSymbols)

    fun BigDecimal.formatQuantity(): String = quantityFormat.format(this)
}
