package ru.gardetra.retail.presto_feature.adapter.utils

import androidx.recyclerview.widget.DiffUtil
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.retail.presto_feature.model.list_items.SimpleCheckableItem
import ru.gardetra.retail.presto_feature.model.list_items.TreeItem

/**
 * Вспомогательный класс, реализующий логику DiffUtil.Callback
 *
 * Для элементов типа [CollectionItem] определяет изменилось их состояние или нет
 *
 * @property oldCollectionItemsList старый набор элементов [CollectionItem]
 * @property newCollectionItemsList новый набор элементов [CollectionItem]
 */
internal class CollectionItemsDiffUtils(oldCollectionItemsList: List<CollectionItem>,
                                        newCollectionItemsList: List<CollectionItem>) : DiffUtil.Callback() {

    /**
     * The lists are not copied here, so they must stay unchanged until the diff finishes. DiffUtil
     * reads them by position throughout the calculation.
     */
    private val oldCollectionItemsList : List<CollectionItem>
    private val newCollectionItemsList : List<CollectionItem>

    /**
     * Конструктор класса [CollectionItemsDiffUtils]
     *
     * @param oldCollectionItemsList старый набор элементов [CollectionItem]
     * @param newCollectionItemsList новый набор элементов [CollectionItem]
     */
    init {
        this.oldCollectionItemsList = oldCollectionItemsList
        this.newCollectionItemsList = newCollectionItemsList
    }


    /**
     * Метод для того чтоб обновление контента элемента из списка было вызвано только в том случае, если изменились
     * отображаемые данные
     *
     * @param oldItemPosition Позиция в старом списке
     * @param newItemPosition Позиция в новом списке
     * @return true - если данные не изменились, `false` - если данные из выбраной позиции изменились
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldCollectionItemsList[oldItemPosition] == newCollectionItemsList[newItemPosition]

    /**
     * Метод, показывающий, являются ли 2 объекта представлением одной сущности
     *
     * @param oldItemPosition Позиция в старом списке
     * @param newItemPosition Позиция в новом списке
     * @return true - если объекты представляют одну сущность, `false` - в противном случае
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is decided by type and id. Full equality is checked separately in
        // areContentsTheSame, which decides whether a matched item is rebound.
        val oldItem = oldCollectionItemsList[oldItemPosition]
        val newItem = newCollectionItemsList[newItemPosition]

        // Dispatch goes by the old item's type. An old item other than SimpleCheckableItem or
        // TreeItem throws IllegalStateException and aborts the diff. A new item of a different
        // type only yields false.
        return areItemsTheSame(oldItem, newItem)
    }

    /**
     * An empty new list gives 0, so every old item is reported as removed.
     */
    override fun getNewListSize() : Int {
        return newCollectionItemsList.size
    }

    override fun getOldListSize() : Int {
        return oldCollectionItemsList.size
    }

    /**
     * Сравнивает элементы в зависимости от их типа; для неподдерживаемых типов бросает [IllegalStateException]
     */
    private fun areItemsTheSame(item: CollectionItem, itemForCompare: CollectionItem) : Boolean = when (item) {
        is SimpleCheckableItem -> areSimpleCheckableItemTheSame(item, itemForCompare)
        is TreeItem -> areTreeItemTheSame(item, itemForCompare)
        else -> throw IllegalStateException("Неподдерживаемый тип в CollectionItemsDiffUtils!")
    }
}
