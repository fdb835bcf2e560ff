/*
 * Moves a checked dish status between its controller form, its Android form and a popup menu item,
 * converting the status enum at each step.
 */
package ru.gardetra.sbis.retail.production_monitor.items

import ru.gardetra.sbis.presto.g.PrestoDevicesDishStatusWithState

internal fun PrestoDevicesDishStatusWithState.toAndroid(): DishStatusWithState = DishStatusWithState(
    isChecked,
    dishStatus.toAndroid()
)

internal fun DishStatusWithState.toController(): PrestoDevicesDishStatusWithState = PrestoDevicesDishStatusWithState(
    isChecked,
    dishStatus.toController()
)

/**
 * isChecked becomes the item's selection, and the label comes from the status.
 */
internal fun DishStatusWithState.toMenuItem(
    isPanelSupported: Boolean,
    isApplyPanelButtonVisible: Boolean
): DishStatusMenuItem = DishStatusMenuItem(
    dishStatus,
    isSelected = isChecked,
    isPanelSupported = isPanelSupported,
    isApplyPanelButtonVisible = isApplyPanelButtonVisible
)
