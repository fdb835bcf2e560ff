package ru.gardetra.retail.presto_feature.base

import androidx.databinding.ObservableBoolean
import java.util.UUID
import ru.gardetra.retail.presto_feature.contract.helper.SelectItemsButtonVisibilityController
import ru.gardetra.retail.presto_feature.contract.item.CheckableCollectionItem
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper

/**
 * Базовая реализация методов [SelectItemsButtonVisibilityController].
 *
 * @property collectionItemsActionsApplier меппер, определяющий выбранность [CollectionItem].
 * @constructor Создаёт базовую реализацию методов [SelectItemsButtonVisibilityController].
 * @param collectionItemsActionsApplier меппер, определяющий выбранность [CollectionItem].
 */
class SelectItemsButtonVisibilityControllerImpl(
    private val collectionItemsActionsApplier: CollectionItemActionsHelper
) : SelectItemsButtonVisibilityController {

    /**
     * Флаг, что изначальные значения уже были установлены и повторная установка игнорируется.
     */
    private var isInitialized = false

    /** Изначальный набор идентификаторов выбранных элементов. */
    private var initialItemsCheckedIDs: MutableSet<UUID> = mutableSetOf()

    /** Текущий набор идентификаторов выбранных элементов. */
    private var actualItemsCheckedIDs: MutableSet<UUID> = mutableSetOf()

    /**
     * Starts hidden until the first actualization.
     */
    override val isSelectButtonVisible: ObservableBoolean = ObservableBoolean(false)

    override val isSelectButtonItemsInitialed: Boolean
        get() = isInitialized

    /**
     * Получить все идентификаторы выбранных элементов для появления кнопки "Выбрать".
     *
     * @param items элементы коллекции.
     * @return все идентификаторы выбранных элементов для появления кнопки "Выбрать".
     */
    private fun mapToCheckedItemsIDs(items: List<CollectionItem>): List<UUID> {
        // Items that cannot be mapped to checkable are dropped. Duplicate IDs collapse once added
        // to the set.
        return items
            .asSequence()
            .mapNotNull(collectionItemsActionsApplier::mapCollectionItemToCheckableIfPossible)
            .filter(CheckableCollectionItem::checked)
            .map(CheckableCollectionItem::id)
            .toList()
    }

    /**
     * Исправляет список выбранных элементов в соответствии с новым списком.
     *
     * @param newItems элементы коллекции.
     */
    private fun patchActualCheckedItemsByNewItems(newItems: List<CollectionItem>) {
        // Patches the set rather than rebuilding it. IDs of items absent from newItems keep their
        // previous state, and items that cannot be mapped to checkable are skipped.
        newItems
            .asSequence()
            .mapNotNull(collectionItemsActionsApplier::mapCollectionItemToCheckableIfPossible)
            .forEach { checkable ->
                if (checkable.checked) {
                    actualItemsCheckedIDs.add(checkable.id)
                } else {
                    actualItemsCheckedIDs.remove(checkable.id)
                }
            }
    }

    /**
     * В определённых юзкейсах кнопка "Выбрать" появляется для не выбранных изначально элементов.
     * Однако финальное состояние элементов может быть таким же, как изначальное.
     * Этот метод исправляет список выбранных элементов и определяет, можно ли отображать кнопку "Выбрать".
     *
     * @param items элементы коллекции.
     */
    override fun actualizeItemsForSelectButton(items: List<CollectionItem>) {
        patchActualCheckedItemsByNewItems(items)
        // Shown only when the current set differs from the initial one. Set equality ignores
        // order, so checking and then unchecking the same item hides the button again.
        isSelectButtonVisible.set(actualItemsCheckedIDs != initialItemsCheckedIDs)
    }

    /**
     * Установить изначальные элементы для кнопки "Выбрать".
     *
     * @param items элементы коллекции.
     */
    override fun setSelectButtonInitialItems(items: List<CollectionItem>) {
        // Only the first call records the initial selection. Later calls are ignored, so the
        // baseline stays fixed for the life of this controller.
        if (isInitialized) return
        isInitialized = true
        initialItemsCheckedIDs.addAll(mapToCheckedItemsIDs(items))
        actualItemsCheckedIDs.addAll(initialItemsCheckedIDs)
    }
}
