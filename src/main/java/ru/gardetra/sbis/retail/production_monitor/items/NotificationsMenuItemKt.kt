@file:JvmName("NotificationsMenuItemKt")

package ru.gardetra.sbis.retail.production_monitor.items

import ru.gardetra.sbis.presto.g.PrestoDevicesSoundMode

/**
 * Функция перевода представления настройки оповещения пользователя в контроллере в представление
 * перечисляемого типа [NotificationsMenuItem].
 *
 * @return требуемое представление настройки оповещения пользователя.
 */
fun PrestoDevicesSoundMode.toAndroid(): NotificationsMenuItem = when (this) {
    // SONG is the sound signal and VOICE is the voice signal. This order differs from the menu
    // order, so match by name, not by position.
    PrestoDevicesSoundMode.MUTE -> NotificationsMenuItem.NOTIFICATION_NO_SOUND
    PrestoDevicesSoundMode.SONG -> NotificationsMenuItem.NOTIFICATION_SOUND_SIGNAL
    PrestoDevicesSoundMode.VOICE -> NotificationsMenuItem.NOTIFICATION_VOICE_SIGNAL

}

/**
 * Функция перевода представления настройки оповещения пользователя в перечисляемом типе [NotificationsMenuItem]
 * в представление пригодное для использования в контроллере.
 *
 * @return требуемое представление настройки оповещения пользователя.
 */

fun NotificationsMenuItem.toController(): PrestoDevicesSoundMode = when (this) {
    // This is the inverse of toAndroid. Neither when has an else branch, so adding a constant to
    // either enum breaks compilation until both functions map it.
    NotificationsMenuItem.NOTIFICATION_NO_SOUND -> PrestoDevicesSoundMode.MUTE
    NotificationsMenuItem.NOTIFICATION_SOUND_SIGNAL -> PrestoDevicesSoundMode.SONG
    NotificationsMenuItem.NOTIFICATION_VOICE_SIGNAL -> PrestoDevicesSoundMode.VOICE

}
