package ru.gardetra.retail.presto_feature.model.list_items

import ru.gardetra.retail.presto_feature.contract.item.CollectionItem

/**
 * Древовидное представление таких элементов, как магазины/ч.п./подразделения.
 */
data class TreeItem(
        val depth: Int,

        val folder: Folder?,

        var element: SimpleCheckableItem?
) : CollectionItem
