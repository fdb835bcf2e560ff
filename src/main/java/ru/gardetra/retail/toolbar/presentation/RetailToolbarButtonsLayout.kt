package ru.gardetra.retail.toolbar.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import ru.gardetra.retail.toolbar.R

/**
 * Кнопки тулбара в ряд; кнопки, которым не хватило места в ряду, и действия из атрибута retail_toolbar_hidden_actions
 * (через запятую) открываются меню по кнопке [R.id.cashboxes_hidden_actions_button]. Скрытые кнопки (GONE) не показываются нигде.
 */
class RetailToolbarButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val hiddenActions: List<String> = context.obtainStyledAttributes(attrs, R.styleable.RetailToolbarButtonsLayout).run {
        getString(R.styleable.RetailToolbarButtonsLayout_retail_toolbar_hidden_actions).orEmpty().split(',').filter { it.isNotBlank() }
            .also { recycle() }
    }

    /** Показанные кнопки, которым не хватило места в ряду после кнопки меню. */
    private val overflow = mutableListOf<View>()

    /** Ряд по ширине: кнопка меню на месте всегда, остальные по порядку, пока помещаются. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val more = requireViewById<View>(R.id.cashboxes_hidden_actions_button)
        val shown = children.filter { it.visibility != View.GONE }.toList()
        shown.forEach { measureChild(it, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec) }
        var free = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight - more.measuredWidth
        overflow.clear()
        shown.filter { it !== more }.forEach { if (overflow.isEmpty() && it.measuredWidth <= free) free -= it.measuredWidth else overflow += it }
        val height = (shown.maxOfOrNull { it.measuredHeight } ?: 0) + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        children.filter { it.visibility != View.GONE }.forEach {
            if (it in overflow) {
                it.layout(0, 0, 0, 0)
            } else {
                it.layout(left, paddingTop, left + it.measuredWidth, paddingTop + it.measuredHeight)
                left += it.measuredWidth
            }
        }
    }

    /** Слушатель кнопки меню: якорь и действия кнопок, которым не хватило места. */
    fun setOnHiddenActionsButtonListener(listener: ((View, List<String>) -> Unit)?) {
        findViewById<View>(R.id.cashboxes_hidden_actions_button)?.setOnClickListener { anchor ->
            listener?.invoke(anchor, overflow.mapNotNull { it.getTag(R.id.retail_toolbar_action_id) as? String } + hiddenActions)
        }
    }
}

/** Действие тулбара, которое выполняет кнопка. */
@BindingAdapter("toolbarActionId")
fun setToolbarActionId(view: View, actionId: String) {
    view.setTag(R.id.retail_toolbar_action_id, actionId)
}
