/*
 * A bottom tab bar whose hide and show only switch visibility. Pinning forces the bar visible and
 * makes hide do nothing until the bar is unpinned.
 */
package ru.gardetra.sbis.design.view.navigation.view.tabmenu

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.gardetra.sbis.design.view.navigation.view.HideableNavigationView

/**
 * Нижняя вкладочная навигация. Закреплённая панель не скрывается.
 */
open class TabNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), HideableNavigationView {

    override var pinned: Boolean = false
        set(value) {
            field = value
            // Unpinning leaves visibility as it is, so a bar stays visible until hide is called.
            if (value) visibility = VISIBLE
        }

    override fun hide(animated: Boolean) {
        if (!pinned) visibility = GONE
    }

    override fun show(animated: Boolean) {
        visibility = VISIBLE
    }
}
