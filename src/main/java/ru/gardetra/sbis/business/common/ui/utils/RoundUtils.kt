package ru.gardetra.sbis.business.common.ui.utils

import kotlin.math.abs

/** Округление сумм для осей графиков. */
object RoundUtils {

    private const val THOUSAND = 1000.0

    /**
     * Множитель единиц суммы (1, тысячи, миллионы...): наибольшая степень тысячи, при которой
     * в целой части суммы остается не больше [maxDigits] цифр.
     */
    @JvmStatic
    @JvmOverloads
    fun getFactor(value: Double, maxDigits: Int = 3): Double {
        var factor = 1.0
        while (abs(value) / factor >= Math.pow(10.0, maxDigits.toDouble())) {
            factor *= THOUSAND
        }
        return factor
    }
}
