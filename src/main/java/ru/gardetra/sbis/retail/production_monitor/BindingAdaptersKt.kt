/*
 * Binding adapters that put in a TextView either the localized name of a chosen order column entry
 * or the joined names of the checked dish statuses.
 */
@file:JvmName("BindingAdaptersKt")

package ru.gardetra.sbis.retail.production_monitor

import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.gardetra.sbis.retail.production_monitor.items.DishStatusWithState
import ru.gardetra.sbis.retail.production_monitor.items.OrderColumnMenuModel

@BindingAdapter("selectedItems")
internal fun TextView.setSelectedDishesItems(list: List<DishStatusWithState>?) {
    // A null list clears the text, and the checked names are joined with commas.
    text = list?.asSequence()
        ?.filter { it.isChecked }
        ?.map { it.dishStatus.stringResId }
        ?.map(context::getString)
        ?.joinToString()
}

@BindingAdapter("selectedItem")
internal fun TextView.setSelectedOrderColumnMenuItem(model: OrderColumnMenuModel?) {
    text = model?.let { context.getString(it.stringResId) }
}
