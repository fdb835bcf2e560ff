package ru.gardetra.retail.toolbar.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import ru.gardetra.retail.toolbar.R

/**
 * Кнопки тулбара; кнопки, скрытые из ряда, и действия из атрибута retail_toolbar_hidden_actions (через запятую)
 * открываются меню по кнопке [R.id.cashboxes_hidden_actions_button].
 */
class RetailToolbarButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val hiddenActions: List<String> = context.obtainStyledAttributes(attrs, R.styleable.RetailToolbarButtonsLayout).run {
        getString(R.styleable.RetailToolbarButtonsLayout_retail_toolbar_hidden_actions).orEmpty().split(',').filter { it.isNotBlank() }
            .also { recycle() }
    }

    /** Слушатель кнопки меню: якорь и действия скрытых кнопок. */
    fun setOnHiddenActionsButtonListener(listener: ((View, List<String>) -> Unit)?) {
        findViewById<View>(R.id.cashboxes_hidden_actions_button)?.setOnClickListener { anchor ->
            listener?.invoke(anchor, children.filter { it.visibility != View.VISIBLE }.mapNotNull { it.getTag(R.id.retail_toolbar_action_id) as? String }.toList() + hiddenActions)
        }
    }
}

/** Действие тулбара, которое выполняет кнопка. */
@BindingAdapter("toolbarActionId")
fun setToolbarActionId(view: View, actionId: String) {
    view.setTag(R.id.retail_toolbar_action_id, actionId)
}
