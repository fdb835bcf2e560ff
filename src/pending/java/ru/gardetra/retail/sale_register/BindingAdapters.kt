/*
 * Data-binding adapters for sale register views. Each one maps a layout attribute to changes on
 * the view. The setter and getter pair on DebounceAutoCompleteTextView supports two-way binding of
 * android:text. Adapters that hide a view for null or empty data set its visibility first and then
 * fill the text.
 */
package ru.gardetra.retail.sale_register

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

import java.util.Date

import ru.gardetra.retail.cashboxescommon.utils.formShortName
import ru.gardetra.retail.sale_register.discounts.view.DebounceAutoCompleteTextView
import ru.gardetra.sbis.common.util.date.DateFormatTemplate
import ru.gardetra.sbis.common.util.date.DateFormatUtils
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.retail_decl.presto.model.SalePositionComposition
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout

@BindingAdapter("android:text")
fun DebounceAutoCompleteTextView.setTextToInput(text: String) {
    // Skipping identical text avoids a text change event that would call the inverse adapter and
    // loop back into two-way binding. Passing false to setText suppresses autocomplete filtering.
    if (this.text.toString() == text) return
    setText(text, false)
}

@InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
fun DebounceAutoCompleteTextView.getTextFromInput(): String {
    return this.text.toString()
}

@BindingAdapter(value = ["text", "resId"])
fun textOrResId(view: TextView, text: CharSequence?, resId: Int) {
    // Non-blank text always wins. Blank or null text with resId 0 gives "". Blank text with a
    // non-zero resId shows that string resource.
    when {
        text.isNullOrBlank() && resId == 0 -> {
            view.text = ""
        }
        !text.isNullOrBlank() -> {
            view.text = text
        }
        else -> {
            view.setText(resId)
        }
    }
}

@BindingAdapter("fontSize")
fun bindFontSize(view: TextView, @DimenRes dimen: Int) {
    // getDimension already returns pixels, so the PX unit stops the size from being scaled a
    // second time.
    view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            view.context.resources.getDimension(dimen)
    )
}

@BindingAdapter("setTabOrderAsText")
fun TextView.setOrderAsText(order: Int) {
    // For example, order 3 is shown as "3.".
    text = "$order" + "."
}

@BindingAdapter("expiration_date")
fun TextView.setExpirationDate(date: Date?) {
    visibility = if (date == null) View.GONE else View.VISIBLE
    date?.let { text = context.getString(
        R.string.sale_register_expiration_date_title,
        DateFormatUtils.format(date, DateFormatTemplate.DATE_SPLIT_BY_POINTS_WITH_SHORT_YEAR))
    }
}

@BindingAdapter(value = ["sourceText", "maxLengthWithoutCut", "cutter"])
fun TextView.setCuttedText(sourceText: String, maxLengthWithoutCut: Int, cutter: String) {
    // The tail is kept. With "1234567890", a limit of 4 and cutter "…", the result is "…7890",
    // which can exceed the limit by the cutter's length.
    text = if (sourceText.length > maxLengthWithoutCut) {
        "$cutter${sourceText.takeLast(maxLengthWithoutCut)}"
    } else {
        sourceText
    }
}

@BindingAdapter(value = ["composition"])
fun TextView.setComposition(composition: List<SalePositionComposition>?) {
    visibility = if (composition.isNullOrEmpty()) View.GONE else View.VISIBLE
    composition?.let { text = it.joinToString("\n") { item -> item.toString() } }
}

@BindingAdapter("backgroundSelectedAttr")
fun bindBackgroundResource(view: View, typedValue: Int) {
    val context = view.context
    // typedValue is a theme attribute, resolved to a color resource and then to a color. The
    // unselected color is always the fixed side background attribute.
    val colorActive = ContextCompat.getColor(context, ThemeUtil.getThemeColor(context, typedValue))
    val colorNormal = ThemeUtil.getThemeColorInt(view.context, ru.gardetra.sbis.design.retail.R.attr.retail_side_background_color)
    val stateListDrawable = StateListDrawable()
    stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(colorActive))
    // StateListDrawable uses the first state that matches, and an empty state set matches
    // everything, so the selected state has to be added before it.
    stateListDrawable.addState(intArrayOf(), ColorDrawable(colorNormal))
    view.background = stateListDrawable
}

@BindingAdapter(value = ["singleLineOrMultiLine"])
fun TextView.setSingleLineOrMultiLine(expanded: Boolean) {
    // Here true means a single line. The false branch re-assigns the current text so the new line
    // limit and end ellipsis apply to text that is already shown.
    isSingleLine = expanded
    when (expanded) {
        true -> maxLines = 1
        false -> {
            maxLines = resources.getInteger(R.integer.sale_register_item_title_max_lines)
            ellipsize = TextUtils.TruncateAt.END
            text = text
        }
    }
}

@BindingAdapter("closeSwipeItem")
fun SwipeableLayout.closeSwipeItem(flag: Boolean) {
    // The flag value is ignored, so every binding update closes the layout.
    close()
}

@BindingAdapter("extraHits")
fun TextView.showExtraHits(hits: Int?) {
    val prefix = context.getString(R.string.sale_register_search_merchandise_more_hits)
    // A null hits value shows the prefix alone, 5 shows "prefix 5", and zero or a negative number
    // clears the text.
    text = when {
        hits == null -> prefix
        hits > 0 -> "$prefix $hits"
        else -> ""
    }
}

@BindingAdapter("clientName")
fun TextView.clientName(clientName: String?) {
    // A null clientName sets the text to null.
    text = clientName?.formShortName()
}
