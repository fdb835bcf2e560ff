package ru.gardetra.retail.presto_feature.base

import javax.inject.Inject
import ru.gardetra.retail.presto_feature.contract.helper.ObservableItemsOperationsPopupStringChanger
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper
import ru.gardetra.sbis.common.util.ObservableString
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail.settingscommon.R

/**
 * Класс, предоставляющий методы и поля, осуществляющие актуализацию данных для кнопки открытия попапа
 * @property collectionItemsActionsHelper Объект, предоставляющий доступ к выполнению некоторых действий над списком элементов
 * @property resourceProvider Объект, предоставляющий доступ к ресурсам приложения
 */
internal class ObservableItemsOperationsPopupStringChangerImpl @Inject constructor(private val collectionItemsActionsHelper: CollectionItemActionsHelper,
                                                                                   private val resourceProvider: ResourceProvider) : ObservableItemsOperationsPopupStringChanger {

    /**
     * Строка содержащая текст на кнопке 'Меню'. Текст определяет состояние текущих значений в коллекции
     */
    override val openPopupMenuBtnText = ObservableString(getEmptyPopupMenuString())

    /**
     * Функция, считающая количество элементов в коллекции, находящихся в состоянии SELECTED
     *
     * @param list Список в котором мы определяем количество выбранных пользователем элементов
     *
     * @return Количество выбранных пользователем объектов
     */
    private fun countItemsWithCheckedStatus(list: List<CollectionItem>) : Int {
        return collectionItemsActionsHelper.countCheckableItemsWithCheckedStatus(list)
    }

    /**
     * Функция для получения строки для обозначения состояния пустого списка
     */
    private fun getEmptyPopupMenuString() : String {
        // This is also called while openPopupMenuBtnText is initialised, before any list is passed
        // in. So the empty text is shown until the first actualize call.
        return resourceProvider.getString(R.string.retail_settings_common_selectable_list_menu_count_empty)
    }

    /**
     * Функция, перебирающая список объектов и получения соответствующей строки в зависимости от количества выбранных элементов
     */
    private fun getPopupMenuTitleText(list: List<CollectionItem>) : String {
        val checkedItemsCount = countItemsWithCheckedStatus(list)
        // Zero selected items gets its own text rather than the counted format.
        return if (checkedItemsCount == 0) {
            getEmptyPopupMenuString()
        }
        else {
            // The count is passed as a format argument; for example, 3 checked items produce the
            // count string formatted with 3.
            resourceProvider.getString(R.string.retail_settings_common_selectable_list_menu_count, checkedItemsCount)
        }
    }

    /**
     * Функция для актуализации переданных строковых данных на основе списка элементов
     */
    override fun actualizeOpenPopupMenuBtnText(items : List<CollectionItem>) {
        val newMenuTitle = getPopupMenuTitleText(items)

        // The title is recomputed from the whole list on every call, and nothing is cached between
        // calls.
        openPopupMenuBtnText.set(newMenuTitle)
    }
}
