package ru.gardetra.retail.common.util

/**
 * Проверка ИНН по контрольным цифрам.
 */
object InnUtil {

    private val COEFFICIENTS_10 = intArrayOf(2, 4, 10, 3, 5, 9, 4, 6, 8)
    private val COEFFICIENTS_11 = intArrayOf(7, 2, 4, 10, 3, 5, 9, 4, 6, 8)
    private val COEFFICIENTS_12 = intArrayOf(3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8)

    /**
     * ИНН верен, если в нём 10 цифр (организация) или 12 цифр (физ. лицо) и контрольные цифры сходятся.
     */
    fun isValidInn(inn: String): Boolean {
        if (!inn.all { it in '0'..'9' }) return false
        val digits = inn.map { it - '0' }
        return when (digits.size) {
            10 -> checkDigit(digits, COEFFICIENTS_10) == digits[9]
            12 -> checkDigit(digits, COEFFICIENTS_11) == digits[10] && checkDigit(digits, COEFFICIENTS_12) == digits[11]
            else -> false
        }
    }

    private fun checkDigit(digits: List<Int>, coefficients: IntArray): Int =
        coefficients.indices.sumOf { digits[it] * coefficients[it] } % 11 % 10
}
