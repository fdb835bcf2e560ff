package ru.gardetra.sbis.design.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * Чтение значений атрибутов темы контекста.
 */
object ThemeUtil {

    /**
     * Данные атрибута [attr] темы (например, ссылка на стиль) или null, если тема его не задаёт.
     */
    fun getDataFromAttrOrNull(context: Context, @AttrRes attr: Int): Int? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else null
    }

    /**
     * Ресурс цвета, на который ссылается атрибут [attr] темы. Цвет из него берут через getColor.
     */
    @ColorRes
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int = resolve(context, attr).resourceId

    /**
     * Цвет атрибута [attr] темы.
     */
    @ColorInt
    fun getThemeColorInt(context: Context, @AttrRes attr: Int): Int = resolve(context, attr).data

    /**
     * Целое значение атрибута [attr] темы (для цвета - сам цвет).
     */
    fun getThemeInteger(context: Context, @AttrRes attr: Int): Int = resolve(context, attr).data

    private fun resolve(context: Context, @AttrRes attr: Int): TypedValue =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }
}
