package ru.gardetra.sbis.retail.production_monitor.items

import androidx.annotation.StringRes
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.retail.production_monitor.R

/**
 * Перечисление пунктов меню настроек оповещения пользователя о новом заказе.
 *
 * @property stringResId id строкового ресурса.
 * @property typeId тип пункта в меню.
 * @property stringName строка с наименованием значения пункта меню.
 * @property isTitle признак того, что пункт является заголовком.
 */
enum class NotificationsMenuItem(
    @StringRes override val stringResId: Int,
    override val typeId: Int = ru.gardetra.retail.common.R.id.retail_popup_menu_simple_type_id,
    override val stringName: String = "",
    override val isTitle: Boolean = false
) : BaseRetailPopupMenuItem {

    /**
     * All entries share the simple popup type, an empty stringName and isTitle false. Only the
     * string resource differs.
     */
    NOTIFICATION_NO_SOUND(R.string.production_monitor_menu_item_notification_no_sound),
    NOTIFICATION_VOICE_SIGNAL(R.string.production_monitor_menu_item_notification_voice_signal),
    NOTIFICATION_SOUND_SIGNAL(R.string.production_monitor_menu_item_notification_sound_signal);

    companion object {

        /**
         * Метод формирования списка пунктов меню настроек оповещения пользователя о новом заказе.
         *
         * @return [List] с пунктами меню.
         */
        fun createMenuItemsList(): List<NotificationsMenuItem> {
            // The menu shows items in this order: no sound, voice signal, then sound signal. A
            // constant left out of this list never appears in the menu.
            return listOf(NOTIFICATION_NO_SOUND, NOTIFICATION_VOICE_SIGNAL, NOTIFICATION_SOUND_SIGNAL)
        }
    }
}
