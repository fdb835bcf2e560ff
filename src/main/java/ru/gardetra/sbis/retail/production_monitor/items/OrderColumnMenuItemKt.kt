@file:JvmName("OrderColumnMenuItemKt")

package ru.gardetra.sbis.retail.production_monitor.items

import ru.gardetra.sbis.presto.g.PrestoDevicesOrderColumnCount

/**
 * Функция перевода представления количества колонок в контроллере в представление
 * перечисляемого типа [OrderColumnMenuModel].
 *
 * @return требуемое представление количества колонок.
 */
fun PrestoDevicesOrderColumnCount.toAndroid(): OrderColumnMenuModel {
    // The mapping is one-to-one by constant name. There is no else branch, so a new column count
    // in the controller enum fails to compile here until it is mapped.
    return when (this) {
        PrestoDevicesOrderColumnCount.TWO_COLUMN -> OrderColumnMenuModel.TWO_COLUMN
        PrestoDevicesOrderColumnCount.THREE_COLUMN -> OrderColumnMenuModel.THREE_COLUMN
        PrestoDevicesOrderColumnCount.FOUR_COLUMN -> OrderColumnMenuModel.FOUR_COLUMN

    }
}

/**
 * Функция перевода представления количества колонок в перечисляемом типе [OrderColumnMenuModel]
 * в представление пригодное для использования в контроллере.
 *
 * @return требуемое представление количества колонок.
 */
fun OrderColumnMenuModel.toController(): PrestoDevicesOrderColumnCount {
    // This is the inverse of toAndroid, so a round trip returns the same value: THREE_COLUMN maps
    // to THREE_COLUMN and back to THREE_COLUMN.
    return when (this) {
        OrderColumnMenuModel.TWO_COLUMN -> PrestoDevicesOrderColumnCount.TWO_COLUMN
        OrderColumnMenuModel.THREE_COLUMN -> PrestoDevicesOrderColumnCount.THREE_COLUMN
        OrderColumnMenuModel.FOUR_COLUMN -> PrestoDevicesOrderColumnCount.FOUR_COLUMN

    }
}
