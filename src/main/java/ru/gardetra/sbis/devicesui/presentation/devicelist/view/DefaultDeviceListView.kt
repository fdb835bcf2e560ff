/*
 * Device list view over FlexibleTwoWayPaginationAdapter. The constructor sets each row to show the
 * device name and model on two lines. Search mode is passed to ignoreProgress, and the click
 * handler is stored in the adapter, which calls it when a row is tapped.
 */
package ru.gardetra.sbis.devicesui.presentation.devicelist.view

import android.content.Context
import android.view.View
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.design.list_utils.AbstractListView
import ru.gardetra.sbis.devicesui.presentation.base.adapter.FlexibleTwoWayPaginationAdapter
import ru.gardetra.sbis.devicesui.presentation.base.widget.list.BaseTwoWayPaginatableListView
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListView

/**
 * Представление списка устройств [DeviceListView] по умолчанию: строка - название и модель устройства.
 */
class DefaultDeviceListView(
    contextProvider: () -> Context,
    listView: AbstractListView<out View, Any>,
    adapter: FlexibleTwoWayPaginationAdapter<DeviceInside>
) : BaseTwoWayPaginatableListView<DeviceInside, FlexibleTwoWayPaginationAdapter<DeviceInside>>(contextProvider, listView, adapter),
    DeviceListView {

    init {
        // A device named "Till 1" with model "X5" shows as "Till 1" on the first line and "X5" on
        // the second.
        adapter.itemText = { "${it.name}\n${it.modelName}" }
    }

    /** При поиске список обновляется на каждый ввод, индикатор обновления не показывается. */
    override fun setSearchMode(searchMode: Boolean) = ignoreProgress(searchMode)

    override fun setOnItemClick(onItemClick: ((DeviceInside) -> Unit)?) {
        // The adapter reads this property at tap time, so rows already on screen use the new
        // handler.
        adapter.onItemClick = onItemClick
    }
}
