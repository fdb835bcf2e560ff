/*
 * Defines the two screen-orientation choices for a popup menu. Each carries only its string
 * resource and keeps the defaults: the simple item type, an empty name and no title flag. The
 * companion returns them with horizontal first.
 */
package ru.gardetra.sbis.retail.client_monitor.items

import androidx.annotation.StringRes
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.retail.client_monitor.R

/**
 * Пункты меню поворота экрана.
 */
enum class ScreenOrientationMenuItem(
    @StringRes override val stringResId: Int,
    override val typeId: Int = ru.gardetra.retail.common.R.id.retail_popup_menu_simple_type_id,
    override val stringName: String = "",
    override val isTitle: Boolean = false
) : BaseRetailPopupMenuItem {
    ORIENTATION_HORIZONTAL(R.string.client_monitor_device_screen_orientation_horizontal),
    /**
     * The entry order fixes each ordinal and the order of createMenuItemsList.
     */
    ORIENTATION_VERTICAL(R.string.client_monitor_device_screen_orientation_vertical);

    companion object {
        /**
         * Создать список пунктов меню [ScreenOrientationMenuItem]
         * для установки ориентации экрана на Клиентском мониторе
         */
        fun createMenuItemsList() = listOf(
            ORIENTATION_HORIZONTAL,
            ORIENTATION_VERTICAL
        )
    }
}
