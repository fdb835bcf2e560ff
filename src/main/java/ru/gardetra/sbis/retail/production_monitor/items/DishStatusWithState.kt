/*
 * A dish status paired with whether the user has checked it.
 */
package ru.gardetra.sbis.retail.production_monitor.items

data class DishStatusWithState(
    val isChecked: Boolean,
    val dishStatus: DishStatusMenuModel
)
