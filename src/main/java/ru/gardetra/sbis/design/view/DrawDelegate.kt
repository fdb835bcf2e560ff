/*
 * Declares a single-method callback that draws one list child's divider within the given pixel
 * bounds.
 */
package ru.gardetra.sbis.design.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Функция отрисовки элемента списка
 */
fun interface DrawDelegate {
    fun draw(canvas: Canvas, child: View, left: Int, top: Int, right: Int, bottom: Int, divider: Drawable)
}
