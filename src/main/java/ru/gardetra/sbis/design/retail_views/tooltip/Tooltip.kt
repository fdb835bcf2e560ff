package ru.gardetra.sbis.design.retail_views.tooltip

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Всплывающая подсказка у вью-якоря. Настраивается цепочкой set-методов и показывается [show].
 */
class Tooltip private constructor(
    private val context: Context,
    private val anchor: View
) {

    /** Расположение подсказки относительно якоря. */
    enum class Position { TOP, BOTTOM }

    /** Вид подсказки. */
    enum class State { DEFAULT, ERROR, HIGHLIGHTED }

    /** Где у подсказки указатель на якорь: у левого края якоря или по его центру. */
    enum class PointerPosition { START, CENTER }

    private val view = TooltipView(context)
    private var position = Position.TOP
    private var pointerPosition = PointerPosition.START
    private var extraVerticalOffset = 0
    private var isShowHelperView = true
    private var onDismissListener: TooltipView.OnDismissListener? = null
    private var popupWindow: PopupWindow? = null

    fun setText(text: String): Tooltip = apply { view.setText(text) }

    fun setPosition(position: Position): Tooltip = apply { this.position = position }

    fun setState(state: State): Tooltip = apply { view.setState(state) }

    fun setPointerPosition(pointerPosition: PointerPosition): Tooltip = apply { this.pointerPosition = pointerPosition }

    /** Цвет рамки - из атрибута темы [colorAttr]. */
    fun setAccentBorderColor(@AttrRes colorAttr: Int): Tooltip = apply { view.setAccentBorderColor(colorAttr) }

    /** Дополнительный сдвиг подсказки вниз, в пикселях. */
    fun setExtraVerticalOffset(offset: Int): Tooltip = apply { extraVerticalOffset = offset }

    fun setRightIconRes(@DrawableRes iconRes: Int): Tooltip = apply { view.setRightIcon(iconRes) }

    /**
     * С вспомогательной вью нажатие вне подсказки закрывает её; без неё подсказка висит до [hide].
     */
    fun setIsShowHelperView(isShowHelperView: Boolean): Tooltip = apply { this.isShowHelperView = isShowHelperView }

    fun setOnDismissListener(listener: TooltipView.OnDismissListener?): Tooltip = apply { onDismissListener = listener }

    /**
     * Заменяет текст и иконку своим содержимым [customView]; нажатие на вью [closeButtonId] в нём закрывает подсказку.
     */
    fun setCustomView(customView: View, @IdRes closeButtonId: Int): Tooltip = apply {
        view.setCustomView(customView)
        customView.findViewById<View>(closeButtonId)?.setOnClickListener { hide() }
    }

    fun isShown(): Boolean = popupWindow?.isShowing == true

    /** Показывает подсказку у якоря. */
    fun show() {
        if (isShown()) return
        view.measure(
            View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val x = when (pointerPosition) {
            PointerPosition.START -> location[0]
            PointerPosition.CENTER -> location[0] + (anchor.width - view.measuredWidth) / 2
        }
        val y = when (position) {
            Position.TOP -> location[1] - view.measuredHeight
            Position.BOTTOM -> location[1] + anchor.height
        } + extraVerticalOffset
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = isShowHelperView
            setOnDismissListener { onDismissListener?.onDismiss() }
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }

    /** Скрывает подсказку. */
    fun hide() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    companion object {

        /** Подсказка у вью [anchor] экрана [context]. */
        fun on(context: Fragment, anchor: View): Tooltip = Tooltip(context.requireContext(), anchor)
    }
}
