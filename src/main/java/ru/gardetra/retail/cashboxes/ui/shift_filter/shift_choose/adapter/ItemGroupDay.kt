/*
 * Wraps a day group of shifts for a list, exposing its holiday flag, revenue, date and expand
 * icon. Both click methods flip the isExpanded flag stored on the wrapped item, then pass the new
 * state to their callback, so collapseIcon shows that state when next read.
 */
package ru.gardetra.retail.cashboxes.ui.shift_filter.shift_choose.adapter

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import java.math.BigDecimal
import java.util.Date

import ru.gardetra.retail.cashboxes.ui.shift_register.adapter.ShiftListItem
import ru.gardetra.retail.common.R

internal data class ItemGroupDay(
    val shiftItem: ShiftListItem.GroupedByDayShift,
    private val itemClick: (ItemGroupDay, isExpanded: Boolean) -> Unit,
    private val expandClick: (ItemGroupDay, isExpanded: Boolean) -> Unit = itemClick,
) {
    @AttrRes
    val workdayColorAttr: Int = R.attr.retail_fragment_title_text_color
    @AttrRes
    val holidayColorAttr: Int = R.attr.retail_main_red

    private fun toggleExpand(): Boolean {
        val expanded = !shiftItem.isExpanded
        shiftItem.isExpanded = expanded
        return expanded
    }

    fun isHoliday(): Boolean = shiftItem.isHoliday
    fun totalRevenue(): BigDecimal = shiftItem.totalRevenue
    fun getDate(): Date? = shiftItem.date

    @StringRes
    fun collapseIcon(): Int? = when {
        // A day with no more than one shift gets no icon, whether expanded or not.
        !shiftItem.isShiftMoreOne -> null
        !shiftItem.isExpanded -> R.string.retail_mobile_icon_expand_light
        else -> R.string.retail_mobile_icon_collapse_light
    }

    /**
     * The flag flips before the callback runs: a collapsed item reports true.
     */
    fun itemClick() = itemClick.invoke(this, toggleExpand())
    fun expandClick() = expandClick.invoke(this, toggleExpand())
}
