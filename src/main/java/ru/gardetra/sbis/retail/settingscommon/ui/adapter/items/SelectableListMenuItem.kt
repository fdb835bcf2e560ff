package ru.gardetra.sbis.retail.settingscommon.ui.adapter.items

import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.retail.settingscommon.R

/**
 * Пункт меню операций над списком с отметками.
 *
 * @property itemTag операция пункта: "PICK_OUT_ALL", "TAKE_OFF_ALL", "INVERT"; у заголовка "TITLE".
 */
data class SelectableListMenuItem(
    val itemTag: String,
    override val isTitle: Boolean,
    override val stringName: String,
    override val stringResId: Int
) : BaseRetailPopupMenuItem {

    override val typeId: Int = ru.gardetra.retail.common.R.id.retail_popup_menu_selection_type_id

    companion object {

        /** Меню: заголовок с текстом кнопки [title], затем операции над всеми пунктами списка. */
        fun createMenuItemsList(title: String?): List<SelectableListMenuItem> = listOf(
            SelectableListMenuItem("TITLE", true, title.orEmpty(), 0),
            SelectableListMenuItem("PICK_OUT_ALL", false, "", R.string.retail_settings_common_selectable_list_menu_pick_out_all),
            SelectableListMenuItem("TAKE_OFF_ALL", false, "", R.string.retail_settings_common_selectable_list_menu_take_off_all),
            SelectableListMenuItem("INVERT", false, "", R.string.retail_settings_common_selectable_list_menu_invert)
        )
    }
}
