package ru.gardetra.sbis.commonstorekeeper.presentation.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Форматирование чисел для экранов склада.
 */
object TextFormatUtils {

    /** Сумма с двумя знаками после точки: 70.00. */
    fun formatSum(sum: Double): String = BigDecimal.valueOf(sum).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
