package ru.gardetra.retail.common.view

import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.databinding.BindingAdapter
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton
import ru.gardetra.sbis.design.retail_views.input_view.InputFieldState
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView

/**
 * Адаптеры привязки данных для полей ввода и кнопок.
 */
object BindingAdapters {

    /** Поле в состоянии ошибки или обычное редактируемое. */
    @JvmStatic
    @BindingAdapter("errorOrEditableState")
    fun setErrorOrEditableState(view: RetailInputFieldView, isError: Boolean) {
        view.setRetailInputFieldState(if (isError) InputFieldState.ERROR else InputFieldState.EDITABLE)
    }

    /** Цвет текста из атрибута темы [attr]. */
    @JvmStatic
    @BindingAdapter("textColorAttr")
    fun setTextColorAttr(view: View, @AttrRes attr: Int) {
        when (view) {
            is CardViewButton -> view.textView.setAttrTextColor(attr)
            is TextView -> view.setAttrTextColor(attr)
        }
    }

    /** Отметка чекбокса. */
    @JvmStatic
    @BindingAdapter("checked")
    fun setChecked(view: SbisCheckboxView, checked: Boolean) {
        view.isChecked = checked
    }

    /** Текст кнопки из строкового ресурса [textResId]; 0 - без текста. */
    @JvmStatic
    @BindingAdapter("textResId")
    fun setText(view: CardViewButton, textResId: Int) {
        view.setText(if (textResId == 0) null else view.context.getString(textResId))
    }
}
