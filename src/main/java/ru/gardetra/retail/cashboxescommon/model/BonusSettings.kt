/*
 * Parcelable holder of two bonus settings, confirmDec and confirmDecSkip.
 */
package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BonusSettings(
    val confirmDec: Long,
    val confirmDecSkip: Boolean
) : Parcelable
