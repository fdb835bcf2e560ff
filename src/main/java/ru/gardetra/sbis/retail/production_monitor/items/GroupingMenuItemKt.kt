@file:JvmName("GroupingMenuItemKt")

package ru.gardetra.sbis.retail.production_monitor.items

import ru.gardetra.sbis.presto.g.PrestoDevicesDishGroup

/**
 * Функция перевода представления способа группировки блюд и модификаторов в контроллере в представление
 * перечисляемого типа [GroupingMenuItem].
 *
 * @return требуемое представление способа группировки блюд и модификаторов.
 */
fun PrestoDevicesDishGroup.toAndroid(): GroupingMenuItem = when (this) {
    // BY_DISH means no grouping and BY_DISHES means grouping by name. The two names differ only by
    // the plural, so keep this pairing the same as in toController.
    PrestoDevicesDishGroup.BY_DISH -> GroupingMenuItem.GROUPING_DISABLED
    PrestoDevicesDishGroup.BY_DISHES -> GroupingMenuItem.GROUPING_BY_NAME
    PrestoDevicesDishGroup.BY_SALE -> GroupingMenuItem.GROUPING_BY_ORDER

}

/**
 * Функция перевода представления способа группировки блюд и модификаторов в перечисляемом типе
 * [GroupingMenuItem] в представление пригодное для использования в контроллере.
 *
 * @return требуемое представление способа группировки блюд и модификаторов.
 */
fun GroupingMenuItem.toController(): PrestoDevicesDishGroup = when (this) {
    // This is the exact inverse of toAndroid. The when has no else branch, so a new constant in
    // either enum fails to compile until both mappings cover it.
    GroupingMenuItem.GROUPING_DISABLED -> PrestoDevicesDishGroup.BY_DISH
    GroupingMenuItem.GROUPING_BY_NAME -> PrestoDevicesDishGroup.BY_DISHES
    GroupingMenuItem.GROUPING_BY_ORDER -> PrestoDevicesDishGroup.BY_SALE

}
