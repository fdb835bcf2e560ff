/*
 * Replaces an ObservableCollectionAdapter's content from data binding and notifies it with a
 * DiffUtil diff instead of a full refresh.
 */
@file:JvmName("CollectionBindingKt")

package ru.gardetra.retail.presto_feature.utils

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.retail.presto_feature.adapter.ObservableCollectionAdapter
import ru.gardetra.retail.presto_feature.adapter.utils.CollectionItemsDiffUtils
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem

/**
 * BindingAdapter для присвоения значения свойству'collectionItems', содержащему
 * список элементов, отображаемых в [RecyclerView]. Выполняется расчёт изменений с помощью [DiffUtil].
 */
@BindingAdapter("collectionItems")
fun RecyclerView.setCollectionItems(list: List<CollectionItem>?) {
    // Any other adapter, or no adapter, makes this a no-op.
    val adapter = (adapter as? ObservableCollectionAdapter) ?: return
    // A null list clears the adapter.
    val newList = list ?: emptyList()
    // Computed before setContent so the old content is still in place.
    val diff = DiffUtil.calculateDiff(CollectionItemsDiffUtils(adapter.content, newList))
    adapter.setContent(newList)
    diff.dispatchUpdatesTo(adapter)
}
