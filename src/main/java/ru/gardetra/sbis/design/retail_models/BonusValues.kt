package ru.gardetra.sbis.design.retail_models

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/** Бонусы клиента продажи: доступные к списанию. */
@Parcelize
data class BonusValues(val availBonusDec: BigDecimal) : Parcelable
