package ru.gardetra.retail.presto_feature.contract.helper

import androidx.databinding.ObservableBoolean
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem

/**
 * Интерфейс изменения выбора всех выбираемых элементов коллекции.
 */
interface AllObservableItemsSelectChanger  {

    /**
     * Чекбокс для выбора всех элементов списка.
     */
    val selectAllItemsCheckboxStatus: ObservableBoolean

    /**
     * Актуализировать состояние чекбокса выбора всех элементов в панели операций в зависимости от списка элементов.
     *
     * @param items список элементов коллекции.
     */
    fun actualizeAllItemsCheckBox(items: List<CollectionItem>)
}
