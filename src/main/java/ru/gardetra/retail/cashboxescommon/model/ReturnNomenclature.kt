package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.parcelize.Parcelize

/** Возвращаемая позиция чека. */
@Parcelize
data class ReturnNomenclature(val positionUuid: UUID, val quantity: BigDecimal) : Parcelable
