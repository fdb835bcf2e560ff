@file:JvmName("SortingMenuItemKt")

package ru.gardetra.sbis.retail.production_monitor.items

import ru.gardetra.sbis.presto.g.PrestoDevicesOrderMode

/**
 * Функция перевода представления способа сортировки в контроллере в представление
 * перечисляемого типа [SortingMenuItem].
 *
 * @return требуемое представление способа сортировки.
 */
fun PrestoDevicesOrderMode.toAndroid(): SortingMenuItem =
    when (this) {
        // DEFAULT maps to sorting by order, and EXPIRATION maps to sorting by delay time.
        PrestoDevicesOrderMode.DEFAULT -> SortingMenuItem.SORTING_BY_ORDER
        PrestoDevicesOrderMode.EXPIRATION -> SortingMenuItem.SORTING_BY_BAD_TIME

    }

/**
 * Функция перевода представления способа сортировки в перечисляемом типе [SortingMenuItem]
 * в представление пригодное для использования в контроллере.
 *
 * @return требуемое представление способа сортировки.
 */
fun SortingMenuItem.toController(): PrestoDevicesOrderMode =
    when (this) {
        // This is the exact inverse of toAndroid. There is no else branch, so a new constant in
        // either enum must be mapped in both functions to compile.
        SortingMenuItem.SORTING_BY_ORDER -> PrestoDevicesOrderMode.DEFAULT
        SortingMenuItem.SORTING_BY_BAD_TIME -> PrestoDevicesOrderMode.EXPIRATION

    }
