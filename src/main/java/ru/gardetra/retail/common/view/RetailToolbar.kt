package ru.gardetra.retail.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.toolbar.ToolbarData

/**
 * Шапка экрана: заголовок из android:text или раздела, подзаголовок-фильтр раздела, справа кнопка
 * поиска, дополнительная кнопка раздела и кнопка закрытия.
 */
class RetailToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Заголовок. */
    val titleView = TextView(context)

    /** Подзаголовок раздела; по нажатию раздел переключает свой фильтр. */
    private val subtitleView = TextView(context).apply {
        visibility = GONE
    }

    /** Кнопка закрытия экрана. */
    val closeButton = TextView(context).apply {
        text = "\u2715"
        isClickable = true
    }

    /** Кнопка поиска раздела со строкой поиска. */
    private val searchButton = TextView(context).apply {
        id = R.id.retail_toolbar_search_button
        text = "\u2315"
        visibility = GONE
    }

    /** Дополнительная кнопка 1 раздела, которую задает [ToolbarData]. */
    private val additionalButton1 = TextView(context).apply {
        text = "\u22EE"
        visibility = GONE
    }

    /** Заголовок из разметки, пока раздел не задал свой. */
    private val defaultTitle: CharSequence?

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        defaultTitle = typedArray.getText(0)
        titleView.text = defaultTitle
        typedArray.recycle()
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(subtitleView)
        addView(searchButton)
        addView(additionalButton1)
        addView(closeButton)
    }

    /** Показывает заголовок, подзаголовок и кнопки раздела по [data]; без данных - заголовок из разметки. */
    fun setToolbarData(data: ToolbarData?) {
        titleView.text = data?.title ?: defaultTitle
        val subtitle = data?.subtitle
        subtitleView.text = subtitle?.text
        subtitleView.isVisible = subtitle != null
        subtitleView.setOnClickListener(subtitle?.let { OnClickListener { view -> it.clickAction(view) } })
        val searchField = data?.searchField
        searchButton.isVisible = searchField != null
        searchButton.setOnClickListener(searchField?.let { OnClickListener { searchField.set(!searchField.get()) } })
        additionalButton1.id = data?.additionalButton1Id ?: View.NO_ID
        additionalButton1.isVisible = data?.showAdditionalButton1 == true
        additionalButton1.setOnClickListener(data?.onAdditionalAction1Click?.let { click -> OnClickListener { click(it, it.id) } })
    }
}
