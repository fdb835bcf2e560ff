package ru.gardetra.sbis.design.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.gardetra.sbis.design.buttons.base.models.style.SbisButtonCustomStyle

/**
 * Круглая кнопка с иконкой шрифта (иконка - текст кнопки).
 */
class SbisRoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Применить стиль: цвет фона и цвет иконки.
     */
    fun setStyle(style: SbisButtonCustomStyle) {
        setBackgroundColor(style.backgroundColor)
        setTextColor(style.iconStyle.iconColor)
    }
}
