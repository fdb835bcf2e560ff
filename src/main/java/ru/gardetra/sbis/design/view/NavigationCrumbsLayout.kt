/*
 * Lays out a title plus a crumbs row of text sections, with a back arrow whose click listener is
 * set from outside. The init block reads the title color and crumb text size from XML attributes
 * and snapshots the constraints of navigationCrumbs into a shared ConstraintSet. setSections fills
 * the crumbs, measures their children and decides widths in two constraint sets. The outer set
 * sizes and shows or hides the whole crumbs row in navigationCrumbs, and the inner set sizes the
 * two titles inside textListCrumbs. Because the outer set is kept between calls, its edits build
 * on the earlier ones.
 */
package ru.gardetra.sbis.design.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.databinding.NavigationCrumbsLayoutBinding

/**
 * Кастомный layout, содеражщий крошки и заголовок.
 */
class NavigationCrumbsLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /* Default values */
    private var crumbsTextSize = resources.getDimension(R.dimen.navigation_crumbs_sections_text_size).toInt()

    /* viewBinding. navigation_crumbs_layout */
    private val viewBinding: NavigationCrumbsLayoutBinding =
            NavigationCrumbsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is the same view as viewBinding.crumbsLayout. setSections reads its textListCrumbs
     * children and its title1 and title2 through this field.
     */
    private val crumbsLayout: TextListCrumbsLayout = viewBinding.crumbsLayout

    /**
     * setSections edits this set and applies it again on each call, so each setting stays until a
     * later call overwrites it.
     */
    private val constraintSet = ConstraintSet()

    // Цвет текста верхнего заголовка
    @ColorInt
    private var navigationCrumbsTitleTextColor: Int = 0

    init {
        // Captures the current constraints of navigationCrumbs, so later edits in setSections
        // start from the inflated layout.
        constraintSet.clone(viewBinding.navigationCrumbs)

        context.theme.obtainStyledAttributes(attrs, R.styleable.NavigationCrumbsLayout, 0, 0)
                .apply {
                    try {
                        // Falls back to blue_text_color when the attribute is absent, and the
                        // value is applied to the title at once.
                        navigationCrumbsTitleTextColor =
                                getColor(
                                        R.styleable.NavigationCrumbsLayout_navigationCrumbsTitleTextColor,
                                        ContextCompat.getColor(context, R.color.blue_text_color)
                                )
                                        .apply {
                                            viewBinding.title.setTextColor(this)

                                        }
                    }
                    finally {
                        // Recycling in finally returns the TypedArray even if reading the
                        // attribute throws.
                        recycle()
                    }
                }


        context.theme.obtainStyledAttributes(attrs, R.styleable.TextListCrumbsLayout, 0, 0)
                .apply {
                    try {
                        // This is a pixel size read from the same AttributeSet under the
                        // TextListCrumbsLayout styleable. It is only pushed to the crumbs inside
                        // setSections, not here.
                        crumbsTextSize = getDimensionPixelSize(R.styleable.TextListCrumbsLayout_crumbsTextSize, crumbsTextSize)
                    } finally {
                        recycle()
                    }
                }

    }

    /**
     * Обработчик нажатия на кнопку возврата
     *
     * @param listener слушатель нажатия
     */
    fun setOnBackButtonClickListener(listener: OnClickListener) {
        viewBinding.arrow.setOnClickListener(listener)
    }

    /**
     * Установить текстовые секции.
     *
     * @param sections Список строк.
     */
    fun setSections(sections: List<String>) {

        // An empty list skips all measuring and only marks the crumbs row GONE in the outer set.
        if (sections.isNotEmpty()) {
            var itemTitleWidth = 0
            // Zero equals ConstraintSet.MATCH_CONSTRAINT, so using it as a width lets the crumbs
            // row stretch to its constraints.
            val paddingExceptTitles = 0
            var paddingWithTitles = 0
            val textListCrumbs = viewBinding.crumbsLayout
            val crumbsLayoutMargin = textListCrumbs.layoutParams as ViewGroup.MarginLayoutParams
            val width = width
            // The crumbs may take at most half of this view's width at call time. For example, a
            // width of 800 with margins of 8 and 8 gives 400 and then 384 as availableSpace.
            val maxParentWidth = width / 2    // важно!

            val availableSpace = maxParentWidth - crumbsLayoutMargin.leftMargin - crumbsLayoutMargin.rightMargin

            val textListParams = viewBinding.crumbsLayout
            constraintSet.setVisibility(textListParams.id, View.VISIBLE)

            viewBinding.crumbsLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, crumbsTextSize.toFloat())
            viewBinding.crumbsLayout.setSections(sections)


            val count = crumbsLayout.textListCrumbs.childCount

            // Подсчитываем ширину элементов в списке без title'ов и с title'ами.
            for (i in 0 until count) {
                val chlView = crumbsLayout.textListCrumbs.getChildAt(i)

                if (chlView.visibility == View.VISIBLE) {
                    // An UNSPECIFIED spec yields each child's natural width. Only visible children
                    // are summed, each with its own left and right margins.
                    chlView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    val itemWidth = chlView.measuredWidth + 0
                    val itemMargins = chlView.layoutParams as ViewGroup.MarginLayoutParams
                    val fullWidth = itemWidth + itemMargins.leftMargin +
                            itemMargins.rightMargin

                    // ширина таблица, заголовки не включены
                    if (chlView !== crumbsLayout.title1 && chlView !== crumbsLayout.title2) {
                        // Despite its name, this total collects only the non-title children, while
                        // paddingWithTitles sums every visible child.
                        itemTitleWidth += fullWidth
                    }
                    paddingWithTitles += fullWidth
                }
            }

            // This is the space left for the titles. With non-title children of 64 and
            // availableSpace of 384, it is 320.
            val widthWithoutTitles = availableSpace - itemTitleWidth

            // Если места хватает - ширина по содержимому, иначе ограничиваем доступным пространством.
            if (availableSpace > paddingWithTitles) {
                val textListParams = viewBinding.crumbsLayout
                constraintSet.constrainWidth(textListParams.id, paddingWithTitles)
            } else {
                val textListParams = viewBinding.crumbsLayout
                // When the total does not fit, the row is sized by its constraints. For example,
                // titles of 200 and 150 plus 64 give 414, which is not below 384, so this branch
                // runs.
                constraintSet.constrainWidth(textListParams.id, paddingExceptTitles)
            }
            val textListConstraint = ConstraintSet()
            textListConstraint.clone(crumbsLayout.textListCrumbs)
            // A bias of 1 pushes title1 toward the end of any free horizontal space.
            textListConstraint.setHorizontalBias(crumbsLayout.title1.id, 1f)

            when (sections.size) {
                1 -> {
                    val width1 = crumbsLayout.title1.measuredWidth

                    // With one section, title1 is limited by its constraints only when its natural
                    // width exceeds the whole availableSpace.
                    textListConstraint.constrainWidth(crumbsLayout.title1.id,
                            if (width1 > availableSpace) ConstraintSet.MATCH_CONSTRAINT else ConstraintSet.WRAP_CONTENT)
                }
                else -> {

                    val width1 = crumbsLayout.title1.measuredWidth
                    val width2 = crumbsLayout.title2.measuredWidth

                    // Each title gets half of the remaining space: 320 / 2 = 160. So a title of
                    // 200 stretches to its constraints and a title of 150 keeps its content width.
                    val titleWidth = widthWithoutTitles / 2
                    val needResizeFirst = width1 > titleWidth
                    val needResizeSecond = width2 > titleWidth

                    textListConstraint.constrainWidth(crumbsLayout.title1.id,
                            if (needResizeFirst) ConstraintSet.MATCH_CONSTRAINT else ConstraintSet.WRAP_CONTENT)

                    // A weight of 0 keeps the chain from spreading leftover space by weight
                    // between the titles.
                    textListConstraint.setHorizontalWeight(crumbsLayout.title1.id, 0f)

                    textListConstraint.constrainWidth(crumbsLayout.title2.id,
                            if (needResizeSecond) ConstraintSet.MATCH_CONSTRAINT else ConstraintSet.WRAP_CONTENT)

                    textListConstraint.setHorizontalWeight(crumbsLayout.title2.id, 0f)

                    if (!needResizeFirst && !needResizeSecond) {
                        // When both titles fit, a packed chain keeps them side by side.
                        textListConstraint.setHorizontalChainStyle(crumbsLayout.title1.id, ConstraintSet.CHAIN_PACKED)
                    }
                }
            }
            // The inner set applies to textListCrumbs only. The outer set below handles
            // navigationCrumbs.
            textListConstraint.applyTo(crumbsLayout.textListCrumbs)
        }
        else {
            constraintSet.setVisibility(viewBinding.crumbsLayout.id, View.GONE)
        }

        // Runs in both branches, so the visibility and width chosen above take effect.
        constraintSet.applyTo(viewBinding.navigationCrumbs)
    }

    /**
     * Установить заголовок.
     * @param titleText Строка с заголовоком.
     */
    fun setTitle(titleText: String?) {
        viewBinding.title.text = titleText
    }

}
