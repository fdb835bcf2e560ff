/*
 * Compares two catalog lists for DiffUtil: two rows are the same item when their SalesPoint ids
 * match, and unchanged when their data objects are equal.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint

/**
 * Разница двух списков каталога: строки совпадают по id точки продаж.
 */
internal class SalesPointDiffUtils(
    private val oldList: List<BaseItem<SalesItem>>,
    private val newList: List<BaseItem<SalesItem>>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Data that is not a SalesPoint casts to null, so two such rows compare as null == null and
     * count as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldList[oldItemPosition].data as? SalesPoint)?.id == (newList[newItemPosition].data as? SalesPoint)?.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].data == newList[newItemPosition].data
}
