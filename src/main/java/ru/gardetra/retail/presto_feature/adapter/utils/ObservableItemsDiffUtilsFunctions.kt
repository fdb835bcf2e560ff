package ru.gardetra.retail.presto_feature.adapter.utils

import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.retail.presto_feature.model.list_items.SimpleCheckableItem
import ru.gardetra.retail.presto_feature.model.list_items.TreeItem
import java.util.UUID

/**
 * Функция для сравнения объектов типа [SimpleCheckableItem] на приндлежность одной сущности.
 * Определяет есть ли ссылка на текущий объект для сравнения
 *
 * @param simpleCheckableItem элемент, который сравниваем
 * @param collectionItemForCompare элемент, с которым сравниваем
 *
 * @return `true` - если сравниваемые элементы ссылаются на одну сущность,
 * в противном случае - `false`
 */
internal fun areSimpleCheckableItemTheSame(simpleCheckableItem: SimpleCheckableItem, collectionItemForCompare: CollectionItem) : Boolean = when (collectionItemForCompare) {
    is SimpleCheckableItem -> simpleCheckableItem.id == collectionItemForCompare.id
    else -> false
}

/**
 * Функция для сравнения объектов типа [TreeItem] на приндлежность одной сущности.
 * Определяет есть ли ссылка на текущий объект для сравнения
 *
 * @param treeItem элемент, который сравниваем
 * @param collectionItemForCompare элемент, с которым сравниваем
 *
 * @return `true` - если сравниваемые элементы ссылаются на одну сущность,
 * в противном случае - `false`
 */
internal fun areTreeItemTheSame(treeItem: TreeItem, collectionItemForCompare: CollectionItem) : Boolean {
    // Items of different types never count as one entity, even if their ids are equal.
    return when (collectionItemForCompare) {
        is TreeItem -> {
            // A TreeItem with neither a folder id nor an element id matches nothing, not even an
            // equal item. DiffUtil then treats it as removed and inserted.
            val itemID = treeItem.getItemID() ?: return false
            val itemToCompareID = collectionItemForCompare.getItemID() ?: return false

            // The folder id takes precedence over the element id. Only the resolved ids are
            // compared, not whether each came from a folder or an element.
            itemID == itemToCompareID
        }
        else -> false
    }
}

/**
 * Функция, возвращающая ID объекта [TreeItem]
 *
 * @return ID объекта или null - в случае, если ID не определен
 */
private fun TreeItem.getItemID() : UUID?
        = folder?.id ?: element?.id
