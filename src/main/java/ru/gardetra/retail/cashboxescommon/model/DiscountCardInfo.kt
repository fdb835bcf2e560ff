/*
 * Parcelable card summary where only the number is required; client and emission details may be
 * null.
 */
package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountCardInfo(
    val number: String,
    val clientName: String?,
    val clientUUID: UUID?,
    val emissionName: String?,
    val image: String?,
) : Parcelable
