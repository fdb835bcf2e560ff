/*
 * Placeholder drawable that fills its bounds with one background color and draws the initials
 * centred both horizontally and vertically; alpha and color filter calls have no effect.
 */
package ru.gardetra.sbis.login.retail.common

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Drawable для инициалов пользователя.
 * @property backgroundColor Цвет фона.
 * @property initials Инициалы пользователя.
 */
internal class UserInitialsDrawable(
    @ColorInt initialsColor: Int,
    @Px initialsSize: Float,
    @ColorInt private val backgroundColor: Int,
    private val initials: String
) : Drawable() {

    private val paint = Paint().apply {
        color = initialsColor
        textSize = initialsSize
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        val x = bounds.width() / 2f
        // The baseline is shifted so the middle of the glyphs lands on the centre; e.g. height
        // 100, ascent -30 and descent 8 give y = 50 - (-22)/2 = 61.
        val y = bounds.height() / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(initials, x, y, paint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
