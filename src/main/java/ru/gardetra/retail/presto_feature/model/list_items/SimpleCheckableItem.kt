package ru.gardetra.retail.presto_feature.model.list_items

import java.util.UUID

import ru.gardetra.retail.presto_feature.contract.item.CheckableCollectionItem
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem

/**
 * Представление простого элемента(магазина/точки продаж/подразделения), который можно выбрать.
 */
data class SimpleCheckableItem(
        override val id: UUID,

        val name: String,

        override val checked: Boolean
) : CollectionItem, CheckableCollectionItem
