package ru.gardetra.retail.presto_feature.contract.helper

import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.sbis.common.util.ObservableString

/**
 * Интерфейс для работы с текстом на кнопке открытия всплывающего меню с операциями над
 * моделью [CollectionItem].
 */
interface ObservableItemsOperationsPopupStringChanger  {

    /**
     * Текст на кнопке открытия всплывающего меню с операциями над элементами коллекции.
     */
    val openPopupMenuBtnText: ObservableString

    /**
     * Актуализировать текст на кнопке открытия всплывающего меню в панели операций в зависимости от списка элементов.
     *
     * @param items список элементов коллекции.
     */
    fun actualizeOpenPopupMenuBtnText(items: List<CollectionItem>)
}
