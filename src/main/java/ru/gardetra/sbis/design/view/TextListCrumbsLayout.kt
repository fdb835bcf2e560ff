/*
 * Shows the last one or two path sections as single-line texts in a packed horizontal chain inside
 * a ConstraintLayout. The three texts get generated ids before the row is built. The init block
 * then adds the row and ties constraints to those ids. setSections later fills the titles and
 * switches the separator and the second title on or off.
 */
package ru.gardetra.sbis.design.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.gardetra.sbis.design.R

/**
 * Текстовые крошки: две последние секции пути через разделитель ([title1] › [title2]),
 * при одной секции - только [title1].
 */
class TextListCrumbsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val title1: TextView = crumbText()
    private val separator: TextView = crumbText().apply { setText(R.string.design_crumbs_separator) }
    val title2: TextView = crumbText()

    /** Ряд крошек, в нём [title1], разделитель и [title2] соединены в цепочку. */
    val textListCrumbs: ConstraintLayout = ConstraintLayout(context).apply {
        // Adding order sets the child order; the chain itself comes from the ConstraintSet in
        // init.
        addView(title1)
        addView(separator)
        addView(title2)
    }

    init {
        addView(textListCrumbs, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        ConstraintSet().apply {
            // clone copies the constraints of the row's children, which carry the three ids;
            // applyTo writes the new constraints back.
            clone(textListCrumbs)
            val ids = intArrayOf(title1.id, separator.id, title2.id)
            // A packed chain keeps title, separator and title side by side with no gaps between
            // them.
            createHorizontalChain(
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                ids, null, ConstraintSet.CHAIN_PACKED
            )
            // Only the top edges are tied to the parent, so the texts line up at the top.
            ids.forEach { connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP) }
            applyTo(textListCrumbs)
        }
    }

    /**
     * Размер текста крошек.
     */
    fun setTextSize(unit: Int, size: Float) {
        // The separator gets the same size as the titles so it matches them.
        listOf(title1, separator, title2).forEach { it.setTextSize(unit, size) }
    }

    /**
     * Показать секции пути [sections].
     */
    fun setSections(sections: List<String>) {
        // For example, ["A", "B", "C"] gives title1 "B" and title2 "C". ["A"] gives title1 "A" and
        // hides the separator and title2. An empty list sets title1 to null and hides the rest.
        val twoSections = sections.size > 1
        title1.text = if (twoSections) sections[sections.size - 2] else sections.firstOrNull()
        title2.text = if (twoSections) sections.last() else null
        separator.visibility = if (twoSections) View.VISIBLE else View.GONE
        title2.visibility = if (twoSections) View.VISIBLE else View.GONE
    }

    private fun crumbText() = TextView(context).apply {
        // Each text needs its own id because the ConstraintSet addresses children by id.
        id = View.generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A long section stays on one line and ends in an ellipsis.
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}
