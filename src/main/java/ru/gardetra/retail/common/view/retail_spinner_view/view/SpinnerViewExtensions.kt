package ru.gardetra.retail.common.view.retail_spinner_view.view

import androidx.databinding.BindingAdapter
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem

/**
 * Показывает выбранный пункт [item], не вызывая слушателя выбора; null оставляет прежний.
 */
@BindingAdapter("selectedItem")
fun RetailSpinnerView.setSelectedItem(item: BaseRetailPopupMenuItem?) {
    item?.let(::onSpinnerItemSelected)
}
