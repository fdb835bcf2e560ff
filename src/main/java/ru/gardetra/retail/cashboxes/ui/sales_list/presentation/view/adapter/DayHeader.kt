/*
 * Day header item holding a date, its asDayMonth text and a click callback.
 */
package ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter

import ru.gardetra.retail.common.asDayMonth
import java.util.Date

data class DayHeader(val dateTime: Date, val clickAction: () -> Unit) {

    val date = asDayMonth(dateTime)

}
