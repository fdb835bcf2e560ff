/*
 * Parcelable placeholder for batch data, with no fields.
 */
package ru.gardetra.retail.cashboxescommon.model.nomenclature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BatchData : Parcelable
