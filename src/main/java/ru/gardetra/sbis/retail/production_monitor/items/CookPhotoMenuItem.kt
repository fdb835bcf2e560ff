package ru.gardetra.sbis.retail.production_monitor.items

import androidx.annotation.StringRes

import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.retail.production_monitor.R

/**
 * Сущность, хранящая строковый ресурс, идентификатор типа и наименование
 * для каждого элемента попап меню состояния фото у продукта
 *
 */
enum class CookPhotoMenuItem(
    @StringRes override val stringResId: Int,
    override val typeId: Int = ru.gardetra.retail.common.R.id.retail_popup_menu_simple_type_id,
    override val stringName: String = "",
    override val isTitle: Boolean = false
): BaseRetailPopupMenuItem {
    /**
     * Uses the interface defaults: the simple popup type, an empty stringName and a non-title row.
     */
    PHOTO_ON(R.string.production_monitor_menu_item_dashes_photo_on),
    PHOTO_OFF(R.string.production_monitor_menu_item_dashes_photo_off);

    /**
     * The list order fixes the order of the menu rows.
     */
    companion object {
        /** Return menu items list */
        fun createMenuItemsList(): List<CookPhotoMenuItem> = listOf(
            PHOTO_ON,
            PHOTO_OFF
        )
    }
}
