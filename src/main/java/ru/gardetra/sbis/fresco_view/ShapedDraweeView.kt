package ru.gardetra.sbis.fresco_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.facebook.drawee.view.SimpleDraweeView

/**
 * [SimpleDraweeView], изображение которого обрезается по форме [setShape]: видна только та часть,
 * что лежит под непрозрачными пикселями формы.
 */
open class ShapedDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    private var shape: Drawable? = null
    private val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    /**
     * Задаёт форму-маску, растягиваемую на всю вью; null снимает обрезку.
     */
    fun setShape(shape: Drawable?) {
        this.shape = shape
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val shape = shape ?: return super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        val content = canvas.saveLayer(0f, 0f, width, height, null)
        super.onDraw(canvas)
        // Форма рисуется в слой с DST_IN: содержимое остаётся только под ней.
        val mask = canvas.saveLayer(0f, 0f, width, height, maskPaint)
        shape.setBounds(0, 0, this.width, this.height)
        shape.draw(canvas)
        canvas.restoreToCount(mask)
        canvas.restoreToCount(content)
    }
}
