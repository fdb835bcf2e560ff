package ru.gardetra.sbis.design.util

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Строит контекст с темой компонента: стиль из атрибута [themeAttr] темы [context], а если тема его
 * не задаёт, то [defaultStyle].
 */
class ThemeContextBuilder(
    private val context: Context,
    @AttrRes private val themeAttr: Int,
    @StyleRes private val defaultStyle: Int
) {

    fun build(): Context {
        val value = TypedValue()
        val style = if (context.theme.resolveAttribute(themeAttr, value, true) && value.resourceId != 0) {
            value.resourceId
        } else {
            defaultStyle
        }
        return ContextThemeWrapper(context, style)
    }
}
