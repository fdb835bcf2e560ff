package ru.gardetra.retail.cashboxescommon

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Что пользователь уже выбрал в предыдущих диалогах добавления позиции.
 *
 * @property price выбранная цена
 */
@Parcelize
data class PreviousDialogsResult(val price: BigDecimal? = null) : Parcelable
