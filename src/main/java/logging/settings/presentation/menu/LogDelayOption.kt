/*
 * Lists the delayed-upload choices for the popup menu; a picked constant is stored in the view
 * model's delay field and saved as part of RetailLoggingConfigLocal.
 */
package logging.settings.presentation.menu

import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.logging.R

/**
 * Настройки отложенной загрузки.
 *
 */
enum class LogDelayOption (

    private val title: Boolean,

    override val stringName: String,

    override val stringResId: Int,

    override val typeId: Int

) : BaseRetailPopupMenuItem {

    DELAYED(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_delay_delayed,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    IMMEDIATE(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_delay_immediate,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    );

    /**
     * Both constants pass title = false, so neither is shown as a menu title.
     */
    override val isTitle: Boolean get() {
        return title
    }
}
