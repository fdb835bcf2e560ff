/*
 * Binds SimpleCheckableItem rows to the simple checkable item layout through the viewModel binding
 * variable, diffing rows by id for identity and by id, name and checked flag for content.
 */
package ru.gardetra.retail.presto_feature.adapter

import ru.gardetra.retail.presto_feature.R
import ru.gardetra.retail.presto_feature.model.SimpleCheckableItem
import ru.gardetra.sbis.base_components.BR
import ru.gardetra.sbis.base_components.adapter.vmadapter.ViewModelAdapter

/**
 * Адаптер для списков [SimpleCheckableItem]
 */
internal class SimpleCheckableItemsAdapter : ViewModelAdapter() {
    init {
        cell<SimpleCheckableItem>(
            R.layout.presto_feature_simple_checkable_item,
            SimpleCheckableItem.areItemTheSame,
            SimpleCheckableItem.areContentTheSame,
            BR.viewModel
        )
    }
}
