package ru.gardetra.retail.cashboxescommon.utils.extensions

import java.math.BigDecimal

fun BigDecimal?.isMoreZero(): Boolean = this != null && signum() > 0

/** this - [other]; null вычитается как ноль. */
fun BigDecimal.minusNullable(other: BigDecimal?): BigDecimal = other?.let { this - it } ?: this
