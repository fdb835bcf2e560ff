@file:JvmName("MovablePanelKt")

package ru.gardetra.sbis.design.view.movablepanel

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Смещение по оси Z вью-компонента хэндла. */
const val GRIP_VIEW_TRANSLATION_Z: Float = 18f

/** Получить цвет [colorResId] из ресурсов контекста вью-компонента. */
private fun View.getColorFrom(@ColorRes colorResId: Int): Int {
    return ContextCompat.getColor(context, colorResId)
}

/** Получить размер-смещение (отступ или координату) из ресурсов контекста вью-компонента. */
fun View.getDimenFrom(@DimenRes dimenResId: Int): Int {
    // getDimensionPixelSize rounds to whole pixels, and a nonzero dimension never comes out below
    // 1 px.
    return resources.getDimensionPixelSize(dimenResId)
}

/** Получить drawable из ресурсов контекста вью-компонента. */
private fun View.getDrawableFrom(@DrawableRes drawableResId: Int): Drawable? {
    return ContextCompat.getDrawable(context, drawableResId)
}

/** Установить значения вертикальных отступов, в тех же единицах, что и родной метод [View.setPadding]. */
fun View.setVerticalPadding(top: Int = 0, bottom: Int) {
    // Left and right padding are kept as they are; top defaults to 0, so passing only bottom also
    // clears the top padding.
    setPadding(paddingLeft, top, paddingRight, bottom)
}
