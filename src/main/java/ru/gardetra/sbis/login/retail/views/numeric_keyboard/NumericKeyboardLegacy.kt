package ru.gardetra.sbis.login.retail.views.numeric_keyboard

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.MarginLayoutParamsCompat
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.helpers.OnKeyboardShrinkRequirementEvaluatedListener
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.login.retail.R
import ru.gardetra.sbis.login.retail.databinding.AuthRetailNumericKeyboardLegacyBinding

/**
 * View представляющая цифровую клавиатуру.
 */
internal class NumericKeyboardLegacy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.auth_retail_numeric_keyboard_theme,
    @StyleRes defStyleRes: Int = R.style.AuthRetailNumericThemeLight,
) : TableLayout(context.cloneByStyle(defStyleAttr, defStyleRes), attrs) {
    /**
     * Действие при нажатии на цифру клавиатуры. Колайбек вызывается с введенной цифрой.
     */
    public var numericClickAction: ((String) -> Unit)? = null

    /**
     * Действие при нажатии на кнопку в нижнем правом углу.
     */
    public var bottomRightButtonClickAction: (() -> Unit)? = null

    /**
     * Действие при нажатии на кнопку сброса.
     */
    public var resetClickAction: (() -> Unit)? = null

    /**
     * Листенер событий, связанных с необходимостью ужатия клавиш.
     */
    private var onKeyboardShrinkListener: OnKeyboardShrinkRequirementEvaluatedListener? = null

    /**
     * Действие по уменьшению размера клавиатуры.
     */
    public var onKeysReduced: (() -> Unit)? = null

    /**
     * Биндинг для View.
     */
    private val binding: AuthRetailNumericKeyboardLegacyBinding

    /**
     * Массив, в котором содержатся цифровые клавиши.
     */
    private lateinit var numKeys: Array<View>

    /**
     * Массив со всеми клавишами клавиатуры.
     */
    private lateinit var keys: Array<View>

    init {
        // Passing `this` as parent attaches the inflated rows to this TableLayout. The binding
        // must exist before initViews reads the keys.
        binding = AuthRetailNumericKeyboardLegacyBinding.inflate(
            LayoutInflater.from(getContext()),
            this
        )
        initViews()
    }

    /**
     * Показывает, можно ли прокручивать эту [View] горизонтально. Если да, то она горизонтально не помещается на экране.
     */
    private fun canScrollHorizontally(): Boolean {
        // Only the nearest ScrollView ancestor decides. Without one, the result is false.
        var node: ViewParent? = this.parent

        while (node != null) {
            if (node is ScrollView) return node.canScrollHorizontally()
            node = node.parent
        }

        return false
    }

    /**
     * Показывает, можно ли прокручивать эту [View] вертикально. Если да, то она вертикально не помещается на экране.
     */
    private fun canScrollVertically(): Boolean {
        var node: ViewParent? = this.parent

        while (node != null) {
            if (node is ScrollView) return node.canScrollVertically()
            node = node.parent
        }

        return false
    }

    /**
     * Переустанавливает softInputMode окна активности из его текущих атрибутов.
     */
    private fun hideKeyboard() {
        (context as? Activity)?.window?.let { window ->
            window.setSoftInputMode(window.attributes.softInputMode)
        }
    }

    private fun initViews() {
        hideKeyboard()

        // Holds digits only. `keys` below also includes the two action buttons, so resizing covers
        // all twelve.
        numKeys = arrayOf(
            binding.key0,
            binding.key1,
            binding.key2,
            binding.key3,
            binding.key4,
            binding.key5,
            binding.key6,
            binding.key7,
            binding.key8,
            binding.key9
        )

        keys = arrayOf(
            binding.key0,
            binding.key1,
            binding.key2,
            binding.key3,
            binding.key4,
            binding.key5,
            binding.key6,
            binding.key7,
            binding.key8,
            binding.key9,
            binding.bottomRightButton,
            binding.reset,
        )

        numKeys.forEach { key ->
            key.setOnClickListener {
                // The digit reported is the key's label text. Every digit key must be a TextView,
                // or this cast throws.
                numericClickAction?.invoke((it as TextView).text.toString())
            }
        }

        binding.bottomRightButton.setOnClickListener {
            bottomRightButtonClickAction?.invoke()
        }

        binding.reset.setOnClickListener {
            resetClickAction?.invoke()
        }

        observeYourselfAndReduceKeysIfNeeded()
    }

    /**
     * Метод для обработки события измерения view и сжатия кнопок, если не все элементы помещаются на экране.
     */
    private fun observeYourselfAndReduceKeysIfNeeded() {
        // Runs on the first global layout, when real sizes and positions are known.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val notCompletelyVisible = isNotCompletelyVisibleVertical()
                if (notCompletelyVisible) {
                    // Fires before the key heights change.
                    onKeysReduced?.invoke()
                    reduceKeys(resources, *keys)
                }
                // Removing the listener makes the check one-shot. reduceKeys requests another
                // layout, which would otherwise run the check again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Called once with the result, whether or not the keys were shrunk.
                onKeyboardShrinkListener?.onShrinkRequirementEvaluated(notCompletelyVisible)
            }
        })
    }

    /**
     * Проверяет, полностью ли виден View в горизонтальном направлении.
     *
     * @return `true`, если View видно не полностью, в ином случае -- `false`.
     */
    public fun isNotCompletelyVisibleHorizontal(): Boolean {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return isOutOfHierarchyBoundsHorizontally() || canScrollHorizontally()
    }

    /**
     * Проверяет, полностью ли виден View в вертикальном направлении.
     *
     * @return `true`, если View видно не полностью, в ином случае -- `false`.
     */
    public fun isNotCompletelyVisibleVertical(): Boolean {
        // Measuring with UNSPECIFIED replaces the measured size with the natural, unconstrained
        // size until the next layout pass.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return isOutOfHierarchyBoundsVertically() || canScrollVertically()
    }

    /**
     * Метод для перестроения layout-параметров клавиш для корректного заполнения пространства в таблице.
     */
    public fun makeKeysFillFreeSpace() {
        // Each key's layoutParams must be TableRow.LayoutParams, or the cast throws.
        keys.forEach { key ->
            ((key.layoutParams) as TableRow.LayoutParams).weight = 1F
        }
        invalidate()
        // invalidate only redraws; requestLayout is needed for the new weights to take effect.
        requestLayout()
    }

    /**
     * Метод для установки листенера отработанной логики по сжатию или не сжатию клавиатуры.
     *
     * @param [listener] - листенер, вызываемый как только сжатие клавиатуры оценено.
     */
    public fun setOnShrinkAppliedListener(listener: OnKeyboardShrinkRequirementEvaluatedListener?) {
        onKeyboardShrinkListener = listener
    }

    /**
     * Содержимое не помещается по ширине, если оно шире самого [ScrollView] с его отступами.
     */
    private fun ScrollView.canScrollHorizontally(): Boolean {
        // Requires the ScrollView to have a child at index 0; with none, this line throws.
        val childWidth = getChildAt(0).measuredWidth
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        val horizontalMargins = (params?.leftMargin ?: 0) +
            (params?.rightMargin ?: 0) +
            (params?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
            (params?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
        // Example: width 300, no margins, child 320, padding 8 + 8 gives 300 < 336, so true.
        return width + horizontalMargins < childWidth + paddingLeft + paddingRight
    }

    /**
     * Содержимое не помещается по высоте, если оно выше самого [ScrollView].
     */
    private fun ScrollView.canScrollVertically(): Boolean {
        val childHeight = getChildAt(0).measuredHeight
        // Example: height 500, child 480, padding 16 + 16 gives 500 < 512, so true.
        return height < childHeight + paddingTop + paddingBottom
    }

    companion object {
        /**
         * Уменьшает высоту переданных клавиш до малого размера.
         *
         * @param [keys] - массив клавиш для преобразования.
         */
        fun reduceKeys(resources: Resources, vararg keys: View) {
            // All keys get the same small height, read once from the design dimension.
            val height = resources.getDimensionPixelSize(
                ru.gardetra.sbis.design.retail_views.R.dimen.retail_views_numeric_keyboard_button_height_small
            )
            keys.forEach { key ->
                key.layoutParams.apply {
                    this.height = height
                    // Reassigning layoutParams schedules a relayout. Changing the height field
                    // alone would not.
                    key.layoutParams = this
                }
            }
        }
    }
}

/**
 * Возвращает контекст, переопределяя атрибуты стиля (значение [defStyleAttr]) или сам стиль (значение [defStyleRes]).
 * Полезно, если нужно показать View с оверлаем стиля. Например, если View для которере предназначен контекст определена
 * в xml-layout, но при этом при программном создании используется конструктор без style: View(context, attrs).
 * А если и определён style, то отличный от того, что нужно. Использование под капотом [ContextThemeWrapper] позволяет
 * заменить тему View, созданной таким образом.
 *
 * @param defStyleAttr    обновляет атрибуты контекста, имеющие больший приоритет над defStyleRes.
 * @param defStyleRes     обновляет атрибуты стиля контекста.
 *
 * @return Контекст с переопределенным стилем.
 */
internal fun Context.cloneByStyle(@AttrRes defStyleAttr: Int, @StyleRes defStyleRes: Int): Context {
    // A style set through defStyleAttr in the theme wins. Otherwise defStyleRes is used as the
    // overlay.
    val overlayStyleRes = ThemeUtil.getDataFromAttrOrNull(this, defStyleAttr) ?: defStyleRes
    return ContextThemeWrapper(this, overlayStyleRes)
}

/**
 * Показывает, есть ли вьюхи, которые горизонтально выкинуты за границы скролла
 * до нужной [targetAncestor] вьюхи из иерархии или всех парентов.
 *
 * Стоит помнить, что значение предыдущих layout проходов может приводить к ложно положительному результату.
 */
private fun View.isOutOfHierarchyBoundsHorizontally(targetAncestor: View? = null): Boolean {
    var child: View = this
    var parent: View? = parent as? View
    var leftInvisiblePart = 0
    var rightInvisiblePart = 0

    // Walks up to, but not including, targetAncestor. With the null default it walks to the root.
    while (parent != null && parent != targetAncestor) {
        // Offsets add up across levels. Example: child left 10, right 120 in a parent 100 wide
        // gives a right part of -20, so true. A parent placed at left -30 would also make the left
        // sum -20.
        leftInvisiblePart += child.left
        rightInvisiblePart += parent.measuredWidth - child.right

        // Returns at the first level where either side's running sum goes negative.
        if (leftInvisiblePart < 0 || rightInvisiblePart < 0) return true

        child = parent
        parent = child.parent as? View
    }

    return false
}

/**
 * Показывает, есть ли вьюхи, которые вертикально выкинуты за границы скролла
 * до нужной [targetAncestor] вьюхи из иерархии или всех парентов.
 *
 * Стоит помнить, что значение предыдущих layout проходов может приводить к ложно положительному результату.
 */
private fun View.isOutOfHierarchyBoundsVertically(targetAncestor: View? = null): Boolean {
    var child: View = this
    var parent: View? = parent as? View
    var topInvisiblePart = 0
    var bottomInvisiblePart = 0

    while (parent != null && parent != targetAncestor) {
        // Same running-sum check as the horizontal variant, using top, bottom and measuredHeight.
        topInvisiblePart += child.top
        bottomInvisiblePart += parent.measuredHeight - child.bottom

        if (topInvisiblePart < 0 || bottomInvisiblePart < 0) return true

        child = parent
        parent = child.parent as? View
    }

    return false
}
