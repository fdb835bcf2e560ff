package ru.gardetra.sbis.common.util

/**
 * Тип устройства вместе с текущей ориентацией экрана.
 */
enum class DeviceConfiguration {
    PHONE_PORTRAIT,
    PHONE_LANDSCAPE,
    TABLET_PORTRAIT,
    TABLET_LANDSCAPE
}
