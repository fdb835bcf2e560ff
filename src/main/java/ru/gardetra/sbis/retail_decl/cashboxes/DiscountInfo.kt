package ru.gardetra.sbis.retail_decl.cashboxes

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Скидка продажи.
 * @property paymentType битовая маска типов оплаты, к которым скидка применяется
 */
@Parcelize
data class DiscountInfo(val name: String, val amount: BigDecimal, val paymentType: Int) : Parcelable
