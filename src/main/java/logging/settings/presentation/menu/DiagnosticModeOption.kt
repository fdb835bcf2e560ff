/*
 * Lists the diagnostic modes offered in a popup menu, each giving a label string resource and the
 * shared selection type id. When one is picked, the view model's onPopupLoggingOptionSelected
 * stores it in mode and calls saveConfig, and the logOption binding adapter shows its label in
 * lower case.
 */
package logging.settings.presentation.menu

import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.logging.R

/**
 * Тип диагностической информации, собираемой с устройства.
 *
 */
enum class DiagnosticModeOption (

    private val title: Boolean,

    override val stringName: String,

    override val stringResId: Int,

    override val typeId: Int

) : BaseRetailPopupMenuItem {

    ONLY_LOGS(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_diagnostic_settings_only_logs,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    FULL(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_diagnostic_settings_full,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    ),

    SELECTIVE(
        title = false,
        stringName = "",
        stringResId = R.string.logging_settings_diagnostic_settings_selective,
        typeId = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id
    );

    /**
     * All three constants pass title = false, so isTitle is false for each.
     */
    override val isTitle: Boolean get() {
        return title
    }
}
