package ru.gardetra.sbis.retail.production_monitor.items

import androidx.annotation.StringRes
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.retail.production_monitor.R

/**
 * Перечисление пунктов меню настроек сортировки заказов.
 *
 * @property stringResId id строкового ресурса.
 * @property typeId тип пункта в меню.
 * @property stringName строка с наименованием значения пункта меню.
 * @property isTitle признак того, что пункт является заголовком.
 */
enum class SortingMenuItem(
    @StringRes override val stringResId: Int,
    override val typeId: Int = ru.gardetra.retail.common.R.id.retail_popup_menu_simple_type_id,
    override val stringName: String = "",
    override val isTitle: Boolean = false
) : BaseRetailPopupMenuItem {

    /**
     * SORTING_BY_BAD_TIME uses the delay-time sort string and corresponds to EXPIRATION in the
     * controller.
     */
    SORTING_BY_ORDER(R.string.production_monitor_menu_item_sort_by_order),
    SORTING_BY_BAD_TIME(R.string.production_monitor_menu_item_sort_by_delay_time);

    companion object {

        /**
         * Метод формирования списка пунктов меню настроек сортировки заказов.
         *
         * @return [List] с пунктами меню.
         */
        fun createMenuItemsList(): List<SortingMenuItem> {
            // There are only two sort modes, and the menu lists sorting by order first. A constant
            // omitted here stays out of the menu.
            return listOf(SORTING_BY_ORDER, SORTING_BY_BAD_TIME)
        }

    }
}
