package ru.gardetra.sbis.retail.production_monitor.items

import androidx.annotation.StringRes
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.retail.production_monitor.R

/**
 * Перечисление пунктов меню группировки блюд и модификаторов.
 *
 * @property stringResId id строкового ресурса.
 * @property typeId тип пункта в меню.
 * @property stringName строка с наименованием значения пункта меню.
 * @property isTitle признак того, что пункт является заголовком.
 */
enum class GroupingMenuItem(
    @StringRes override val stringResId: Int,
    override val typeId: Int = ru.gardetra.retail.common.R.id.retail_popup_menu_simple_type_id,
    override val stringName: String = "",
    override val isTitle: Boolean = false
) : BaseRetailPopupMenuItem {

    /**
     * Only stringResId is passed, so every entry gets the simple popup type, an empty stringName
     * and isTitle false.
     */
    GROUPING_DISABLED(R.string.production_monitor_menu_item_group_no_need),
    GROUPING_BY_NAME(R.string.production_monitor_menu_item_group_by_name),
    GROUPING_BY_ORDER(R.string.production_monitor_menu_item_group_by_order);

    companion object {

        /**
         * Метод формирования списка пунктов меню группировки блюд и модификаторов заказа.
         *
         * @return [List] с пунктами меню.
         */
        fun createMenuItemsList(): List<GroupingMenuItem> {
            // The menu shows items in this list order. A new constant appears in the menu only
            // once it is added here.
            return listOf(GROUPING_DISABLED, GROUPING_BY_NAME, GROUPING_BY_ORDER)
        }

    }
}
