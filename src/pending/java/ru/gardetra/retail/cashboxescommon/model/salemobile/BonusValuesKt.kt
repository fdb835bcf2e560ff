@file:JvmName("BonusValuesKt")

package ru.gardetra.retail.cashboxescommon.model.salemobile

/**
 * Маппинг сгенерированной модели
 */
fun ru.gardetra.sbis.sale.mobile.generated.BonusValues.map(): BonusValues =
    BonusValues(availBonusDec, bonusInc, bonusDec)
