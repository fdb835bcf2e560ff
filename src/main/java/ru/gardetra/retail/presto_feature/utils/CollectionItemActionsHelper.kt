package ru.gardetra.retail.presto_feature.utils

import java.util.UUID

import javax.inject.Inject

import ru.gardetra.retail.presto_feature.contract.item.CheckableCollectionItem
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.retail.presto_feature.model.list_items.SimpleCheckableItem
import ru.gardetra.retail.presto_feature.model.list_items.TreeItem

/**
 * Вспомогательный класс для выполнения различных действий с элементами коллекций.
 */
class CollectionItemActionsHelper @Inject constructor() {

    /**
     * Инвертировать статус выбора всех элементов, которые можно выбрать.
     */
    fun revertAllCheckableItemsCheckedStatus(
            items: List<CollectionItem>,
            changeItemCheckedStatusAction: (UUID) -> Unit
    ) {
        // Every checkable id is passed, checked or not, so the action alone decides the new state.
        items.asSequence()
                .filterCheckable()
                .map(CheckableCollectionItem::id)
                .forEach(changeItemCheckedStatusAction)
    }

    /**
     * Изменить значение всех чекбоксов на [isChecked]. Действие вызывается только для элементов с другим статусом
     */
    fun changeAllCheckableItemsCheckStatus(
            items: List<CollectionItem>,
            isChecked: Boolean,
            changeItemCheckStatusAction: (UUID) -> Unit
    ) {
        // Skips items already in the target state. The sequence is lazy, so each item's checked is
        // read just before its action runs.
        val idsToChange = items.asSequence()
                .filterCheckable()
                .filter { it.checked == !isChecked }
                .map(CheckableCollectionItem::id)

        for (id in idsToChange) {
            changeItemCheckStatusAction.invoke(id)
        }
    }

    /**
     * Получить количество выбранных элементов
     */
    fun countCheckableItemsWithCheckedStatus(items: List<CollectionItem>): Int =
            items.asSequence().filterCheckable().count { it.checked }

    /**
     * Получить количество элементов, которые можно выбрать
     */
    fun countCheckableItems(items: List<CollectionItem>): Int =
            items.asSequence().filterCheckable().count()

    /**
     * Переводит [CollectionItem] в [CheckableCollectionItem], если это возможно, иначе возвращает null
     */
    fun mapCollectionItemToCheckableIfPossible(item: CollectionItem): CheckableCollectionItem? = when (item) {
        is SimpleCheckableItem -> item
        is TreeItem -> item.element
        else -> null
    }

    /**
     * Drops non-checkable items and TreeItems whose element is null, so counts and actions cover
     * only checkable elements.
     */
    private fun Sequence<CollectionItem>.filterCheckable(): Sequence<CheckableCollectionItem> =
            mapNotNull { mapCollectionItemToCheckableIfPossible(it) }
}
