package ru.gardetra.sbis.retail.production_monitor.items

import androidx.annotation.StringRes
import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.adapter.items.RetailPopupMenuIndicatableItem

/**
 * Класс пунктов меню выбора количества колонок отображения заказов.
 *
 * @property itemMenuModel модель данных пункта меню.
 * @property typeId тип пункта в меню.
 * @property stringName строка с наименованием значения пункта меню.
 * @property isTitle признак того, что пункт является заголовком.
 * @property isChecked признак является ли пункт меню выбранным.
 */
class OrderColumnMenuItem(
    val itemMenuModel: OrderColumnMenuModel,
    override val isTitle: Boolean = false,
    override val stringName: String = "",
    @StringRes override val stringResId: Int = itemMenuModel.stringResId,
    override val typeId: Int = R.id.retail_popup_menu_selection_indicator,
    override val isChecked: Boolean
) : RetailPopupMenuIndicatableItem {

    /**
     * stringResId defaults to the model's resource, and typeId defaults to the selection-indicator
     * type.
     */
    companion object {
        /**
         * selectedIndex is the position in the returned list: 0 checks two columns, 1 checks
         * three, 2 checks four. Any other value, such as -1 or 3, leaves no item checked.
         */
        fun createOrderColumnItems(selectedIndex: Int): List<OrderColumnMenuItem> {
            return listOf(
                OrderColumnMenuItem(OrderColumnMenuModel.TWO_COLUMN, isChecked = selectedIndex == 0),
                OrderColumnMenuItem(OrderColumnMenuModel.THREE_COLUMN, isChecked = selectedIndex == 1),
                OrderColumnMenuItem(OrderColumnMenuModel.FOUR_COLUMN, isChecked = selectedIndex == 2)
            )
        }
    }
}
