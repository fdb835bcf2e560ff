package ru.gardetra.sbis.common.util

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Действие по нажатию на view; null снимает обработчик.
 */
@BindingAdapter("actionOnClick")
fun View.setActionOnClick(action: (() -> Unit)?) {
    setOnClickListener(action?.let { { _: View -> it() } })
}
