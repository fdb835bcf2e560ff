package ru.gardetra.sbis.design.utils

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Действие по нажатию, повторные быстрые нажатия пропускаются.
 */
@BindingAdapter("clickListenerWithDoubleClickPreventer")
fun setClickListenerWithDoubleClickPreventer(view: View, action: ((View) -> Unit)?) {
    if (action == null) view.setOnClickListener(null) else view.setClickListenerWithDoubleClickPreventer { action(it) }
}
