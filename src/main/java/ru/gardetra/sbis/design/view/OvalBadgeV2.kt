package ru.gardetra.sbis.design.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.util.AnimationUtil
import ru.gardetra.sbis.design.util.FormatUtils
import ru.gardetra.sbis.design.util.ThemeContextBuilder

/**
 * Овальный/круглый бейдж с текстовой меткой.
 * Не показывает количество, если значение меньше минимального.
 * Больше или равно 1, если не указывать атрибут minCount.
 */
@Deprecated(
        "TODO: 1/18/2021 https://docs.example/opendoc.html",
        ReplaceWith("OvalBadge", "ru.gardetra.sbis.design.view.ovalbadge.OvalBadge")
)
class OvalBadgeV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(ThemeContextBuilder(context, R.attr.ovalBadgeStyle, R.style.OvalBadge).build(), attrs, R.attr.ovalBadgeStyle) {

    /**
     * On first access this drawable becomes the view's background. In init, setBackgroundRes
     * triggers that.
     */
    private val ovalBackground by lazy {
        GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            background = it
        }
    }
    private val minCount: Int
    var badgeCount: Int = 0
        private set

    init {
        this.context.theme.obtainStyledAttributes(attrs, R.styleable.OvalBadge, R.attr.ovalBadgeStyle, R.style.OvalBadge).run {
            minCount = getInt(R.styleable.OvalBadge_minCount, MIN_DEFAULT_VALUE)
            setBackgroundRes(getResourceId(R.styleable.OvalBadge_backgroundColor, android.R.color.transparent))
            recycle()
        }
        // The badge stays hidden until setBadgeCount receives a value of at least minCount.
        visibility = View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = measuredWidth
        val h = measuredHeight
        // A radius of half the height gives rounded ends. If the width is below the height, the
        // view is made square, so 14x20 becomes 20x20 and draws a circle.
        ovalBackground.cornerRadius = h / 2f
        if (w < h) {
            setMeasuredDimension(h, h)
        }
    }

    /**
     * Сеттер цвета фона бейджа.
     * @param color цвет, ассоциированный с ресурсом
     */
    fun setBackground(@ColorInt color: Int) {
        ovalBackground.setColor(color)
    }

    /**
     * Сеттер цвета фона бейджа.
     * @param colorId ресурс цвета
     */
    fun setBackgroundRes(@ColorRes colorId: Int) {
        setBackground(ContextCompat.getColor(context, colorId))
    }

    /**
     * Задать новое значение, отображаемое внутри бейджа. Влияет на видимость бейджа.
     *
     * @param badgeCount не отображает бейдж, если передаваемое значение меньше минимально допустимого
     * @param animate   флаг, сигнализирующий нужно ли анимировать изменение видимости бейджа
     */
    @JvmOverloads
    fun setBadgeCount(badgeCount: Int, animate: Boolean = false) {
        // badgeCount starts at 0, so calling with 0 before any other value returns here and leaves
        // the badge hidden.
        if (badgeCount == this.badgeCount) return // нечего менять

        this.badgeCount = badgeCount
        // The text is left unchanged when the badge is hidden.
        if (badgeCount < minCount) {
            if (animate) {
                AnimationUtil.concealView(this)
            } else {
                visibility = View.GONE
            }
        } else {
            visibility = View.VISIBLE
            text = FormatUtils.formatCount(badgeCount)
            // Re-measuring lets onMeasure recompute the radius and the square size for the new
            // text.
            requestLayout()
            if (animate) {
                AnimationUtil.revealView(this)
            }
        }
    }

    private companion object {
        const val MIN_DEFAULT_VALUE = 1
    }
}
