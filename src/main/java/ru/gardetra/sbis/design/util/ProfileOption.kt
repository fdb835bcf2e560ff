/*
 * Lists the profile menu actions. Each pairs a title string resource with a string resource that
 * holds the code of its font icon.
 */
package ru.gardetra.sbis.design.util

import androidx.annotation.StringRes
import ru.gardetra.sbis.design.R

/**
 * Пункты меню действий профиля.
 *
 * @property textRes название пункта.
 * @property iconRes код шрифтовой иконки пункта.
 */
enum class ProfileOption(@StringRes val textRes: Int, @StringRes val iconRes: Int) {
    /**
     * Declaration order sets the order that values() returns and the ordinal of each entry.
     */
    CALENDAR(R.string.design_profile_option_calendar, R.string.design_mobile_icon_calendar),
    SAVE_TO_DEVICE(R.string.design_profile_option_save_to_device, R.string.design_mobile_icon_save),
    SUBSCRIBE(R.string.design_profile_option_subscribe, R.string.design_mobile_icon_subscribe),
    UNSUBSCRIBE(R.string.design_profile_option_unsubscribe, R.string.design_mobile_icon_unsubscribe),
    COPY_LINK(R.string.design_profile_option_copy_link, R.string.design_mobile_icon_link)
}
