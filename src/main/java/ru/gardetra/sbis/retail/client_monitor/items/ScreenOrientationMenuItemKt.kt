/*
 * Maps screen orientation between the controller enum and the menu items in both directions.
 * Neither when has an else branch, so a new constant in either enum makes the matching function
 * fail to compile.
 */
@file:JvmName("ScreenOrientationMenuItemKt")

package ru.gardetra.sbis.retail.client_monitor.items

import ru.gardetra.sbis.presto.g.PrestoDevicesScreenOrientation

/**
 * Преобразовать ориентацию экрана с контроллера в [ScreenOrientationMenuItem].
 */
internal fun PrestoDevicesScreenOrientation.toAndroid() = when (this) {
    PrestoDevicesScreenOrientation.HORIZONTALLY -> ScreenOrientationMenuItem.ORIENTATION_HORIZONTAL
    PrestoDevicesScreenOrientation.VERTICALLY -> ScreenOrientationMenuItem.ORIENTATION_VERTICAL
}

/**
 * Преобразовать имя [ScreenOrientationMenuItem] в ориентацию экрана [PrestoDevicesScreenOrientation] контроллера.
 */
internal fun ScreenOrientationMenuItem.toController() = when (this) {
    // Inverse of toAndroid, so converting a value one way and back gives the same value.
    ScreenOrientationMenuItem.ORIENTATION_HORIZONTAL -> PrestoDevicesScreenOrientation.HORIZONTALLY
    ScreenOrientationMenuItem.ORIENTATION_VERTICAL -> PrestoDevicesScreenOrientation.VERTICALLY
}
