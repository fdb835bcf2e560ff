/*
 * Dish statuses offered in the menu, each tied to the string resource used as its label by the
 * binding adapter and DishStatusMenuItem.
 */
package ru.gardetra.sbis.retail.production_monitor.items

import androidx.annotation.StringRes

import ru.gardetra.sbis.retail.production_monitor.R

enum class DishStatusMenuModel(@StringRes val stringResId: Int) {
    SENT(R.string.production_monitor_dish_status_sent),
    READY(R.string.production_monitor_dish_status_ready),
    POSTPONED(R.string.production_monitor_dish_status_postponed),
    COLLECTED(R.string.production_monitor_dish_status_collected)
}
