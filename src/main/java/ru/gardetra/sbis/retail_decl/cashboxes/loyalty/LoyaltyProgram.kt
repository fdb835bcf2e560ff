package ru.gardetra.sbis.retail_decl.cashboxes.loyalty

import java.math.BigDecimal

/**
 * Скидка по программе лояльности: название и сумма.
 */
data class LoyaltyProgram(val name: String, val amount: BigDecimal)
