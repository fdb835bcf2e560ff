package ru.gardetra.retail.presto_feature.contract.helper

import androidx.annotation.MainThread
import androidx.databinding.ObservableBoolean
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem

/**
 * Интерфейс контроллера для кнопки "Выбрать".
 */
interface SelectItemsButtonVisibilityController {

    /**
     * В определённых юзкейсах кнопка "Выбрать" появляется для не выбранных изначально элементов.
     * Однако финальное состояние элементов может быть таким же, как изначальное.
     * Этот метод актуализирует выбранные элементы и определяет, можно ли отображать кнопку "Выбрать".
     *
     * @param items элементы коллекции.
     */
    @MainThread
    fun actualizeItemsForSelectButton(items: List<CollectionItem>)

    /**
     * Указать первоначальные элементы для кнопки "Выбрать".
     *
     * @param items элементы коллекции.
     */
    @MainThread
    fun setSelectButtonInitialItems(items: List<CollectionItem>)

    /**
     * Следует ли отображать кнопку "Выбрать".
     */
    val isSelectButtonVisible: ObservableBoolean

    /**
     * Установлены ли изначальные элементы для кнопки выбрать.
     */
    val isSelectButtonItemsInitialed: Boolean
}
