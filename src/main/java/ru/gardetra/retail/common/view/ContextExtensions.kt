package ru.gardetra.retail.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/** Цвет из атрибута темы [attr]. */
@ColorInt
fun Context.getColorFrom(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** Drawable по идентификатору ресурса. */
fun Context.getDrawableFrom(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/** Создаёт view из разметки [layoutRes]. */
fun Context.inflate(@LayoutRes layoutRes: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(this).inflate(layoutRes, parent, attachToRoot)

/** Цвет текста из атрибута темы [attr]. */
fun TextView.setAttrTextColor(@AttrRes attr: Int) {
    setTextColor(context.getColorFrom(attr))
}

/** Цвет из атрибута темы [attr] контекста [context]. */
@ColorInt
@JvmName("getColorFromContext")
fun getColorFrom(context: Context, @AttrRes attr: Int): Int = context.getColorFrom(attr)
