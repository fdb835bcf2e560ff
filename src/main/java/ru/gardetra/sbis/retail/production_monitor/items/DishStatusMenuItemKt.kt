/*
 * Converters between the controller dish status enum and the Android menu model, mapping each of
 * the four constants one to one. A menu item can also be turned back into a status with its check
 * state.
 */
package ru.gardetra.sbis.retail.production_monitor.items

import ru.gardetra.sbis.presto.g.PrestoDevicesDishStatus

internal fun PrestoDevicesDishStatus.toAndroid(): DishStatusMenuModel = when(this) {
    PrestoDevicesDishStatus.SENT -> DishStatusMenuModel.SENT
    PrestoDevicesDishStatus.READY -> DishStatusMenuModel.READY
    PrestoDevicesDishStatus.POSTPONED -> DishStatusMenuModel.POSTPONED
    PrestoDevicesDishStatus.COLLECTED -> DishStatusMenuModel.COLLECTED
}

internal fun DishStatusMenuModel.toController(): PrestoDevicesDishStatus = when(this) {
    DishStatusMenuModel.SENT -> PrestoDevicesDishStatus.SENT
    DishStatusMenuModel.READY -> PrestoDevicesDishStatus.READY
    DishStatusMenuModel.POSTPONED -> PrestoDevicesDishStatus.POSTPONED
    DishStatusMenuModel.COLLECTED -> PrestoDevicesDishStatus.COLLECTED
}

/**
 * Selection becomes isChecked, and the panel flags are dropped.
 */
internal fun DishStatusMenuItem.toModel() = DishStatusWithState(
    isSelected,
    itemMenuModel
)
