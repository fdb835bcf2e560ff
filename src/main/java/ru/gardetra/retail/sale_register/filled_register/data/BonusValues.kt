package ru.gardetra.retail.sale_register.filled_register.data

import java.io.Serializable
import java.math.BigDecimal

/**
 * Данные бонуса
 */
data class BonusValues(
    /** Бонусы, доступные для списания */
    val availBonusDec: BigDecimal,
    /** Пополнение бонусов */
    val bonusInc: BigDecimal,
    /** Списание бонусов */
    val bonusDec: BigDecimal,
) : Serializable
