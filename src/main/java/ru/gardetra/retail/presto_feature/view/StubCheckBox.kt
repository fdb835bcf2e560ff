package ru.gardetra.retail.presto_feature.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/* Заглушка для отображения чекбокса */
class StubCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {


    /**
     * Переключение состояния по нажатию отключено,
     * состояние меняется только через [isChecked]
     */
    override fun toggle() {
        // Ничего не делаем
    }

}
