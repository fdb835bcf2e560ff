package ru.gardetra.sbis.design_dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Всплывающее меню со списком [RecyclerView], показываемое у вью-якоря.
 *
 * @param withArrow                   меню со стрелкой к якорю (стрелка здесь не рисуется).
 * @param withShadow                  меню с тенью.
 * @param isAlignRightEdgeWithParent  правый край меню выравнивается по правому краю родителя якоря.
 * @param showTitleDivider            под первым пунктом (заголовком) рисуется разделитель.
 */
open class DefaultPopupMenu @JvmOverloads constructor(
    protected val context: Context,
    private val withArrow: Boolean = false,
    private val withShadow: Boolean = true,
    private val isAlignRightEdgeWithParent: Boolean = false,
    private val showTitleDivider: Boolean = false
) {

    /** Список меню; задаётся в [createView]. */
    protected lateinit var mRecyclerView: RecyclerView

    /** Максимальная ширина меню в пикселях. */
    var maxWidth: Int = context.resources.displayMetrics.widthPixels

    /** Показано ли меню сейчас. */
    val isShowing: Boolean
        get() = popupWindow?.isShowing == true

    private val contentView: View by lazy { createView() }
    private var popupWindow: PopupWindow? = null
    private var onDismissListener: PopupWindow.OnDismissListener? = null

    init {
        // Содержимое создается вместе с меню: наследники заполняют список до первого показа.
        contentView
    }

    /**
     * Создаёт содержимое меню. По умолчанию - вертикальный список, который становится [mRecyclerView].
     */
    protected open fun createView(): View =
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            if (showTitleDivider) addItemDecoration(TitleDividerDecoration(context))
        }.also { mRecyclerView = it }

    /** Задаёт адаптер пунктов меню. */
    open fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        contentView
        mRecyclerView.adapter = adapter
    }

    /** Слушатель закрытия меню. */
    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        onDismissListener = listener
        popupWindow?.setOnDismissListener(listener)
    }

    /**
     * Показывает меню под якорем [anchor] (над ним, если снизу не хватает места).
     *
     * @param showTopPoint     меню со стрелкой к якорю (стрелка здесь не рисуется).
     * @param horizontalOffset сдвиг меню вправо от левого края якоря.
     * @param verticalOffset   сдвиг меню вниз от нижнего края якоря.
     */
    @JvmOverloads
    fun showMenu(anchor: View, showTopPoint: Boolean = withArrow, horizontalOffset: Int = 0, verticalOffset: Int = 0) {
        val anchorRect = anchor.screenRect()
        val width = measure(maxWidth)
        val x = if (isAlignRightEdgeWithParent) {
            ((anchor.parent as? View)?.screenRect()?.right ?: anchorRect.right) - width
        } else {
            anchorRect.left + horizontalOffset
        }
        var y = anchorRect.bottom + verticalOffset
        if (y + contentView.measuredHeight > screenHeight()) {
            y = anchorRect.top - contentView.measuredHeight - verticalOffset
        }
        show(anchor, x, y, width)
    }

    /**
     * Показывает меню под якорем [anchor] или над ним.
     *
     * @param extraRightOffset сдвиг меню вправо от левого края якоря.
     * @param showBelowAnchor  показать под якорем, иначе - над ним.
     * @param width            ширина меню или [ViewGroup.LayoutParams.WRAP_CONTENT].
     */
    fun showMenu(anchor: View, extraRightOffset: Int, showBelowAnchor: Boolean, width: Int) {
        val anchorRect = anchor.screenRect()
        val menuWidth = if (width == ViewGroup.LayoutParams.WRAP_CONTENT) measure(maxWidth) else measure(width, View.MeasureSpec.EXACTLY)
        val y = if (showBelowAnchor) anchorRect.bottom else anchorRect.top - contentView.measuredHeight
        show(anchor, anchorRect.left + extraRightOffset, y, menuWidth)
    }

    /**
     * Показывает меню у якоря [anchor], поднимая его так, чтобы оно не уходило за нижний край экрана.
     */
    fun showMenuAboveScreenBottom(anchor: View, showTopPoint: Boolean, horizontalOffset: Int, verticalOffset: Int) {
        val anchorRect = anchor.screenRect()
        val width = measure(maxWidth)
        val y = minOf(anchorRect.bottom + verticalOffset, screenHeight() - contentView.measuredHeight)
        show(anchor, anchorRect.left + horizontalOffset, y, width)
    }

    /** Закрывает меню. */
    open fun hideMenu() {
        popupWindow?.dismiss()
    }

    /** Пересчитывает размер показанного меню под текущее содержимое. */
    fun updatePopupWindow() {
        val window = popupWindow?.takeIf { it.isShowing } ?: return
        val width = measure(maxWidth)
        window.update(width, contentView.measuredHeight)
    }

    private fun show(anchor: View, x: Int, y: Int, width: Int) {
        val window = popupWindow ?: PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.design_dialogs_popup_menu_background)))
            isOutsideTouchable = true
            if (withShadow) elevation = context.resources.getDimension(R.dimen.design_dialogs_popup_menu_elevation)
            setOnDismissListener(onDismissListener)
        }.also { popupWindow = it }
        window.width = width
        if (window.isShowing) {
            window.update(x, y, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }

    /** Измеряет содержимое по ширине [width] (по умолчанию - не шире её) и возвращает его ширину. */
    private fun measure(width: Int, widthMode: Int = View.MeasureSpec.AT_MOST): Int {
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(width, widthMode),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return contentView.measuredWidth
    }

    private fun screenHeight() = context.resources.displayMetrics.heightPixels

    private fun View.screenRect(): android.graphics.Rect {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return android.graphics.Rect(location[0], location[1], location[0] + width, location[1] + height)
    }

    /** Разделитель под первым пунктом меню. */
    private class TitleDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
        override fun onDraw(c: android.graphics.Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val title = parent.getChildAt(0)?.takeIf { parent.getChildAdapterPosition(it) == 0 } ?: return
            val divider = drawable ?: return
            val top = title.bottom
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(c)
        }

        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, if (parent.getChildAdapterPosition(view) == 0) drawable?.intrinsicHeight ?: 0 else 0)
        }
    }
}
