package ru.gardetra.retail.cashboxescommon.model.salemobile

import android.os.Parcelable
import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Модель БонусЗн из документа
 */
@Parcelize
data class BonusValues(
    val availBonusDec: BigDecimal,
    val bonusInc: BigDecimal,
    val bonusDec: BigDecimal
): Parcelable
