/*
 * The popup body used by Tooltip: a horizontal row of a text view and an initially hidden icon.
 * The background is a rounded GradientDrawable whose fill and text colours come from the State.
 * Padding and corner radius come from dimension resources; an optional border takes its colour
 * from a theme attribute. setCustomView removes the text and icon and puts the caller's view in
 * their place.
 */
package ru.gardetra.sbis.design.retail_views.tooltip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.retail_views.R
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Содержимое [Tooltip]: текст с иконкой справа или своё содержимое, на фоне цвета состояния.
 */
class TooltipView(context: Context) : LinearLayout(context) {

    /** Слушатель закрытия подсказки. */
    interface OnDismissListener {
        fun onDismiss()
    }

    private val textView = TextView(context)
    private val iconView = ImageView(context)
    /**
     * One drawable instance serves as the background, so setState and setAccentBorderColor change
     * it in place without replacing it.
     */
    private val shape = GradientDrawable()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.retail_views_tooltip_padding)
        setPadding(padding, padding, padding, padding)
        shape.cornerRadius = resources.getDimension(R.dimen.retail_views_tooltip_corner_radius)
        background = shape
        iconView.visibility = View.GONE
        addView(textView)
        addView(iconView)
        // Applies the DEFAULT colours so a tooltip looks complete even if no state is ever set.
        setState(Tooltip.State.DEFAULT)
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setRightIcon(@DrawableRes iconRes: Int) {
        iconView.setImageResource(iconRes)
        // The icon is shown only once a resource is set.
        iconView.visibility = View.VISIBLE
    }

    fun setCustomView(view: View) {
        // Drops the text and icon views from the row; later setText or setRightIcon calls no
        // longer affect what is shown.
        removeAllViews()
        addView(view)
    }

    fun setState(state: Tooltip.State) {
        // Each state maps to a pair of colour resources: background first, text second.
        val (backgroundColor, textColor) = when (state) {
            Tooltip.State.DEFAULT -> R.color.retail_views_tooltip_default_background to R.color.retail_views_tooltip_default_text
            Tooltip.State.ERROR -> R.color.retail_views_tooltip_error_background to R.color.retail_views_tooltip_error_text
            Tooltip.State.HIGHLIGHTED -> R.color.retail_views_tooltip_highlighted_background to R.color.retail_views_tooltip_highlighted_text
        }
        // Only the fill colour changes; a border set earlier keeps its width and colour.
        shape.setColor(ContextCompat.getColor(context, backgroundColor))
        // Applies to the built-in text view only, not to a custom view's contents.
        textView.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun setAccentBorderColor(@AttrRes colorAttr: Int) {
        // Border width comes from a dimension resource; the colour is resolved from the current
        // theme.
        shape.setStroke(
            resources.getDimensionPixelSize(R.dimen.retail_views_tooltip_border_width),
            ThemeUtil.getThemeColorInt(context, colorAttr)
        )
    }
}
