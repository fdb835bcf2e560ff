package ru.gardetra.retail.cashboxescommon.model.pcservicemobile

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Количество или вес, прочитанные из кода.
 *
 * @property code код, из которого они прочитаны
 * @property quantityOrWeight количество или вес, г
 * @property measureUnit единица измерения из кода
 * @property milkWeight вес молочной продукции, г
 */
@Parcelize
data class QuantityData(
    val code: String,
    val quantityOrWeight: BigDecimal?,
    val measureUnit: String?,
    val milkWeight: BigDecimal?
) : Parcelable
