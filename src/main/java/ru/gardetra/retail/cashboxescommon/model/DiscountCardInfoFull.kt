/*
 * Parcelable full card details: emission name, optional image, discounts, and the client data the
 * card requires.
 */
package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountCardInfoFull(
    val number: String,
    val emissionName: String,
    val image: String?,
    val discounts: List<String>,
    val requiredClientData: Set<ClientDataType>,
) : Parcelable
