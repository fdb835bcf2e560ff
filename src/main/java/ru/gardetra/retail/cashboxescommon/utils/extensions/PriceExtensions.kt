package ru.gardetra.retail.cashboxescommon.utils.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Цена из введенной строки: запятая - десятичный разделитель, два знака после него; пустая строка - ноль.
 */
fun String.toPriceBigDecimal(): BigDecimal =
    (replace(',', '.').replace(" ", "").toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)

/** Округление до [scale] знаков после запятой по правилам арифметики. */
fun BigDecimal.roundHalfUp(scale: Int = 2): BigDecimal = setScale(scale, RoundingMode.HALF_UP)

fun BigDecimal.isZero(): Boolean = signum() == 0

fun BigDecimal.isNotZero(): Boolean = signum() != 0

fun BigDecimal.isLessZero(): Boolean = signum() < 0

fun BigDecimal?.isMoreZero(): Boolean = this != null && signum() > 0

/** this - [other]; null вычитается как ноль. */
fun BigDecimal.minusNullable(other: BigDecimal?): BigDecimal = other?.let { this - it } ?: this
