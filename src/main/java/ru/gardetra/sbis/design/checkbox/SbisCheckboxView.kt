package ru.gardetra.sbis.design.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxContent
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxValue

/**
 * Чекбокс с содержимым [SbisCheckboxContent]. Нажатие переключает значение до вызова слушателя нажатия,
 * поэтому слушатель видит уже новое [value].
 */
class SbisCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /** Текущее значение. */
    val value: SbisCheckboxValue
        get() = if (isChecked) SbisCheckboxValue.CHECKED else SbisCheckboxValue.UNCHECKED

    /** Задаёт содержимое рядом с флажком. */
    fun setContent(content: SbisCheckboxContent) {
        when (content) {
            is SbisCheckboxContent.TextContent -> text = content.text
        }
    }
}
