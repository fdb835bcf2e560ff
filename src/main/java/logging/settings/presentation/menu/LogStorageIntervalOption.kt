/*
 * Supplies the choices of the log storage period popup menu. Each entry passes the popup item
 * properties through the enum constructor, so the enum itself is the list of menu items.
 */
package logging.settings.presentation.menu

import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.logging.R

/**
 * Период хранения логов на устройстве.
 *
 */
enum class LogStorageIntervalOption (

    override val isTitle: Boolean,

    override val stringName: String,

    override val stringResId: Int,

    override val typeId: Int

) : BaseRetailPopupMenuItem {

    /**
     * All four entries are non-title items that share one selection type id and differ only in
     * stringResId. Adding a period means one more entry of the same shape, and values() keeps
     * declaration order.
     */
    ONE_DAY(
        isTitle = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_storage_interval_day,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    TWO_DAYS(
        isTitle = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_storage_interval_two_days,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    THREE_DAYS(
        isTitle = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_storage_interval_three_days,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    A_WEEK(
        isTitle = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_storage_interval_week,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    )
}
