/*
 * Date item that formats its date with asDayMonth and exposes a no-argument click action.
 */
package ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter

import ru.gardetra.retail.common.asDayMonth
import java.util.Date

data class Breadcrumbs(val dateTime: Date, private val breadCrumbsClickAction: (Breadcrumbs) -> Unit) {

    val date = asDayMonth(dateTime)

    /**
     * Captures this, so the callback receives the clicked item.
     */
    val clickAction = { breadCrumbsClickAction(this) }

}
