package ru.gardetra.sbis.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Drawable по идентификатору ресурса с учетом темы контекста.
 */
fun Context.getCompatDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/**
 * То же, что [Context.getCompatDrawable], с контекстом первым аргументом.
 */
@JvmName("getCompatDrawableFor")
fun getCompatDrawable(context: Context, drawableRes: Int): Drawable? = context.getCompatDrawable(drawableRes)
