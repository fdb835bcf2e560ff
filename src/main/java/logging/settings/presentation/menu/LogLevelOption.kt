/*
 * Lists the log levels for the popup menu, declared from DISABLED to DEBUG. A picked constant goes
 * into the view model's level field, and saveConfig writes the config only once level, delay,
 * storageInterval and mode are all non-null.
 */
package logging.settings.presentation.menu

import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.logging.R

/**
 * Настройки, регулирующие уровень логирования.
 *
 */
enum class LogLevelOption (

    private val title: Boolean,

    override val stringName: String,

    override val stringResId: Int,

    override val typeId: Int

) : BaseRetailPopupMenuItem {

    /**
     * stringName is empty for every constant; the label text comes from stringResId through the
     * logOption binding adapter.
     */
    DISABLED(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_level_disabled,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    MINIMAL(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_level_minimal,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    STANDARD(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_level_standart,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    EXTENDED(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_level_extended,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    DEBUG(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_log_level_debug,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    );

    /**
     * Every constant passes title = false, so isTitle returns false for all five.
     */
    override val isTitle: Boolean get() {
        return title
    }

}
