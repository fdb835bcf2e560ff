package ru.gardetra.retail.cashboxescommon.model.shift_filter

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Смена в фильтре: номер и дата открытия.
 */
@Parcelize
data class DateShift(
    val shiftNumber: Long,
    val date: Date
) : Parcelable
