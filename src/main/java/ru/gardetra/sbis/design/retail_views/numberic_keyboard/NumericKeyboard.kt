/*
 * A TableLayout of four rows of text-view keys (1–9, then comma, 0 and an erase symbol), with
 * columns stretched to equal width. A tap on a key calls numericClickAction with its label; the
 * erase key calls eraseClickAction instead. The height logic runs in posted runnables, so it sees
 * the view after layout. setOnKeysReduced lowers each key's minimum height from 56dp to 40dp when
 * the keyboard is not fully visible vertically, then calls its listener.
 * setOnShrinkAppliedListener calls its listener once on the next message-loop pass.
 */
package ru.gardetra.sbis.design.retail_views.numberic_keyboard

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

/**
 * Цифровая клавиатура: цифры, десятичная запятая и стирание последнего символа.
 */
class NumericKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    /** Нажата цифра или запятая; передаётся её символ. */
    var numericClickAction: ((String) -> Unit)? = null

    /** Нажата клавиша стирания. */
    var eraseClickAction: (() -> Unit)? = null

    /**
     * Read when the posted runnable runs, not when it is posted.
     */
    private var onShrinkAppliedListener: (() -> Unit)? = null

    init {
        isStretchAllColumns = true
        listOf(
            listOf("1", "2", "3"),
            listOf("4", "5", "6"),
            listOf("7", "8", "9"),
            listOf(DECIMAL_SEPARATOR, "0", ERASE_KEY)
        ).forEach { keys ->
            val row = TableRow(context)
            // Each row gets its keys left to right in list order.
            keys.forEach { key -> row.addView(createKey(key)) }
            addView(row)
        }
    }

    /**
     * [listener] вызывается один раз после того, как клавиатура получила свой размер.
     */
    fun setOnShrinkAppliedListener(listener: (() -> Unit)?) {
        onShrinkAppliedListener = listener
        // If a different listener is set before the runnable runs, the newer one is called; a null
        // listener posts nothing.
        if (listener != null) post { onShrinkAppliedListener?.invoke() }
    }

    /**
     * Клавиатура не видна на экране по высоте целиком.
     */
    fun isNotCompletelyVisibleVertical(): Boolean {
        val visible = Rect()
        // A false result from getGlobalVisibleRect means nothing is visible, which also counts as
        // not fully visible. Example: height 400 with 300 pixels on screen returns true.
        return !getGlobalVisibleRect(visible) || visible.height() < height
    }

    private fun createKey(key: String) = TextView(context).apply {
        text = key
        gravity = Gravity.CENTER
        // Converts dp to pixels, e.g. density 2.0 gives 112 px.
        minHeight = resources.displayMetrics.density.times(KEY_MIN_HEIGHT_DP).toInt()
        isClickable = true
        setOnClickListener {
            if (key == ERASE_KEY) eraseClickAction?.invoke() else numericClickAction?.invoke(key)
        }
    }

    companion object {
        private const val DECIMAL_SEPARATOR = ","
        private const val ERASE_KEY = "\u232B"
        private const val KEY_MIN_HEIGHT_DP = 56
        private const val REDUCED_KEY_MIN_HEIGHT_DP = 40

        /** Уменьшить высоту [views] до высоты уменьшенных клавиш. */
        fun reduceKeys(resources: android.content.res.Resources, views: Array<android.view.View>) {
            val height = resources.displayMetrics.density.times(REDUCED_KEY_MIN_HEIGHT_DP).toInt()
            // Sets both the View minimum and, for text views, the TextView minimum height; other
            // views get only the View minimum.
            views.forEach { it.minimumHeight = height; (it as? TextView)?.minHeight = height }
        }
    }

    /**
     * Если клавиатура не помещается по высоте, клавиши уменьшаются и вызывается [listener].
     */
    fun setOnKeysReduced(listener: () -> Unit) {
        // Runs once after layout; if the keyboard fits, keys keep their size and the listener is
        // not called.
        post {
            if (isNotCompletelyVisibleVertical()) {
                // Treats every child as a TableRow, which holds for the rows added in init; the
                // keys of all rows are collected into one array.
                reduceKeys(resources, (0 until childCount).flatMap { row ->
                    (getChildAt(row) as TableRow).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
                }.toTypedArray())
                listener()
            }
        }
    }
}
