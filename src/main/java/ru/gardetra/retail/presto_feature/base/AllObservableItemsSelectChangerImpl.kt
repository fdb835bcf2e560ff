package ru.gardetra.retail.presto_feature.base

import androidx.databinding.ObservableBoolean
import javax.inject.Inject
import ru.gardetra.retail.presto_feature.contract.helper.AllObservableItemsSelectChanger
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper

/**
 * Класс, предоставляющий методы и поля, осуществляющие актуализацию состояния чекбоска "выбрать все элементы"
 * @property collectionItemsActionsHelper Объект, предоставляющий доступ к выполнению некоторых действий над списком элементов
 */
internal class AllObservableItemsSelectChangerImpl @Inject constructor(private val collectionItemsActionsHelper: CollectionItemActionsHelper) :
    AllObservableItemsSelectChanger {

    /**
     * Поле, отражающее текущее состояние чекбокса "выбрать все элементы"
     */
    override val selectAllItemsCheckboxStatus = ObservableBoolean()

    /**
     * Метод для определения выбраны ли все элементы в списке
     *
     * @param list Список, в котором проверяем все эелементы на выбранность
     *
     * @return `true`, если все элементы выбраны
     */
    private fun isAllItemsSelected(list: List<CollectionItem>) : Boolean {
        val checkableObjectsCount = collectionItemsActionsHelper.countCheckableItems(list)
        val checkableObjectsWithSelectedStatusCount = collectionItemsActionsHelper.countCheckableItemsWithCheckedStatus(list)
        // The checkbox counts as checked whenever the two counts are equal, including when both
        // are zero.
        return checkableObjectsCount == checkableObjectsWithSelectedStatusCount
    }

    /**
     * Функция, перебирающая список элементов для определения выбрали пользователи все элементы или нет
     * Далее в зависимости от полученного ответа устанавливается соответствующее текущему состоянию значение
     * на чекбоксе "Выбрать все элементы"
     */
    override fun actualizeAllItemsCheckBox(items : List<CollectionItem>) {
        // The current state is read first so the field is written only when the computed value
        // differs.
        val currentAllSelectedValue = selectAllItemsCheckboxStatus.get()
        val newAllSelectedValue = isAllItemsSelected(items)

        // Skipping an unchanged value spares bound views and callbacks from a redundant
        // notification.
        if (currentAllSelectedValue != newAllSelectedValue) {
            selectAllItemsCheckboxStatus.set(newAllSelectedValue)
        }
    }
}
