package ru.gardetra.retail.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.gardetra.retail.common.toolbar.ToolbarData

/**
 * Шапка экрана: заголовок из android:text, справа дополнительная кнопка раздела и кнопка закрытия.
 */
class RetailToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Заголовок. */
    val titleView = TextView(context)

    /** Кнопка закрытия экрана. */
    val closeButton = TextView(context).apply {
        text = "\u2715"
        isClickable = true
    }

    /** Дополнительная кнопка 1 раздела, которую задает [ToolbarData]. */
    private val additionalButton1 = TextView(context).apply {
        text = "\u22EE"
        visibility = GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        titleView.text = typedArray.getText(0)
        typedArray.recycle()
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(additionalButton1)
        addView(closeButton)
    }

    /** Показывает дополнительную кнопку 1 раздела по [data]; без данных кнопка скрыта. */
    fun setToolbarData(data: ToolbarData?) {
        additionalButton1.id = data?.additionalButton1Id ?: View.NO_ID
        additionalButton1.isVisible = data?.showAdditionalButton1 == true
        additionalButton1.setOnClickListener(data?.onAdditionalAction1Click?.let { click -> OnClickListener { click(it, it.id) } })
    }
}
