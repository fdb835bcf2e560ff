package ru.gardetra.sbis.design.utils

import android.view.View
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Действие по нажатию, повторные быстрые нажатия пропускаются.
 */
@BindingAdapter("clickListenerWithDoubleClickPreventer")
fun setClickListenerWithDoubleClickPreventer(view: View, action: ((View) -> Unit)?) {
    if (action == null) view.setOnClickListener(null) else view.setClickListenerWithDoubleClickPreventer { action(it) }
}

/**
 * Картинка по адресу [url]; пустой адрес убирает картинку.
 */
@BindingAdapter("imageUrl")
fun setImageUrl(view: SimpleDraweeView, url: String?) {
    view.setImageURI(url?.takeIf { it.isNotEmpty() })
}
