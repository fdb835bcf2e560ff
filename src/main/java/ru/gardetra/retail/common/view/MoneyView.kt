package ru.gardetra.retail.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Поле денежной суммы; умеет измерить ширину суммы своим шрифтом, чтобы выровнять колонку сумм.
 */
class MoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun measureText(text: String): Float = paint.measureText(text)
}
