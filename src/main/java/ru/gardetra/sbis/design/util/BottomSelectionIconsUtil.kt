package ru.gardetra.sbis.design.util

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.gardetra.sbis.design.R

/**
 * Утилита, предназначенная для получения ресурсов шрифтовой иконки и её цвета по данным о пункте выбора
 * действий.
 *
 */
object BottomSelectionIconsUtil {

    /**
     * Возвращает ресурс шрифтовой иконки по данным о пункте.
     *
     * @param optionId Id строкового ресурса.
     *
     * @return Id строкового ресурса, содержащего код шрифтовой иконки.
     */
    @StringRes
    @JvmStatic
    fun getIconForOption(@StringRes optionId: Int): Int? {
        // Keys are string resource ids of option titles, and an unknown id returns null, so
        // callers must handle a missing icon.
        return when (optionId) {
            R.string.design_edit_photo_camera -> R.string.design_mobile_icon_camera_black
            R.string.design_edit_photo_from_gallery -> R.string.design_mobile_icon_gallery
            R.string.design_edit_photo_delete -> R.string.design_mobile_icon_delete_item
            // The enum textRes values are matched by equality in branch order, so if two entries
            // shared an id, the earlier branch would win.
            ProfileOption.CALENDAR.textRes -> ProfileOption.CALENDAR.iconRes
            ProfileOption.SAVE_TO_DEVICE.textRes -> ProfileOption.SAVE_TO_DEVICE.iconRes
            ProfileOption.SUBSCRIBE.textRes -> ProfileOption.SUBSCRIBE.iconRes
            ProfileOption.UNSUBSCRIBE.textRes -> ProfileOption.UNSUBSCRIBE.iconRes
            ProfileOption.COPY_LINK.textRes -> ProfileOption.COPY_LINK.iconRes
            OpinionRateOption.LIKE.textRes -> OpinionRateOption.LIKE.iconRes
            OpinionRateOption.DISLIKE.textRes -> OpinionRateOption.DISLIKE.iconRes
            else -> null
        }
    }

    /**
     * Возвращает ресурс цвета по данным о пункте выбора.
     *
     * @param optionId Id строкового ресурса.
     *
     * @return Id ресурса, содержащего цвет.
     */
    @ColorRes
    @JvmStatic
    fun getIconColorForOption(@StringRes optionId: Int): Int {
        // Delete and dislike share the error colour and like has its own; every other id, unknown
        // ones included, gets blue, so this never returns null.
        return when (optionId) {
            R.string.design_edit_photo_delete,
            OpinionRateOption.DISLIKE.textRes -> R.color.text_color_error

            OpinionRateOption.LIKE.textRes -> R.color.text_color_forgiven

            else -> R.color.blue_text_color
        }
    }

}
