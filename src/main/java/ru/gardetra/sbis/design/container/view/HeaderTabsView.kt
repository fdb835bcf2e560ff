package ru.gardetra.sbis.design.container.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Вкладки заголовка контейнера: строка названий, выбранная выделена жирным.
 */
class HeaderTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onTabClick: ((Int) -> Unit)? = null

    /**
     * Слушатель нажатия на вкладку; получает её позицию.
     */
    fun setOnTabClickListener(listener: (Int) -> Unit) {
        onTabClick = listener
    }

    /**
     * Показать вкладки [tabs], выделив вкладку с позицией [selectedTab].
     */
    fun setTabs(tabs: List<CharSequence>, selectedTab: Int) {
        removeAllViews()
        tabs.forEachIndexed { position, title ->
            addView(TextView(context).apply {
                text = title
                setTypeface(typeface, if (position == selectedTab) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    setTabs(tabs, position)
                    onTabClick?.invoke(position)
                }
            })
        }
    }
}
