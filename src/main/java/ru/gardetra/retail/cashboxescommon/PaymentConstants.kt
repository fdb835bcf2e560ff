package ru.gardetra.retail.cashboxescommon

import java.math.BigDecimal

/** Нулевая денежная сумма (два знака после запятой). */
val ZERO_MONEY_VALUE: BigDecimal = BigDecimal.ZERO.setScale(2)

/** Предоплата, аванс и кредит доступны на экране оплаты. */
const val PREPAY_ENABLED_FLAG = true
