package ru.gardetra.sbis.retail.production_monitor.items

import androidx.annotation.StringRes
import ru.gardetra.sbis.retail.production_monitor.R

/**
 * Перечисление количества колонок для отображения заказов.
 *
 * @param stringResId id строкового ресурса.
 */
enum class OrderColumnMenuModel(@StringRes val stringResId: Int) {

    /**
     * The indexes 0, 1 and 2 in createOrderColumnItems are fixed per constant, not taken from this
     * declaration order.
     */
    TWO_COLUMN(R.string.production_monitor_order_column_two),
    THREE_COLUMN(R.string.production_monitor_order_column_three),
    FOUR_COLUMN(R.string.production_monitor_order_column_four);

}
