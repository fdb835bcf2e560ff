/*
 * Device list widget built on the two-way paginated base widget. It adds two operations: filter
 * changes go to the presenter, and item click handlers go to the view.
 */
package ru.gardetra.sbis.devicesui.presentation.devicelist.widget

import androidx.lifecycle.LifecycleOwner
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListFilter
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.devicesui.presentation.base.widget.list.BaseTwoWayPaginatableListWidget
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListPresenter
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListView
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListWidget

/**
 * Виджет списка устройств [DeviceListWidget] по умолчанию.
 *
 * @param lifecycleOwner владелец жизненного цикла списка.
 * @param view представление списка.
 * @param presenter презентер списка.
 */
class DefaultDeviceListWidget(
    lifecycleOwner: LifecycleOwner,
    view: DeviceListView,
    presenter: DeviceListPresenter
) : BaseTwoWayPaginatableListWidget<DeviceInside, DeviceListView>(lifecycleOwner, view, presenter), DeviceListWidget {

    /**
     * A copy kept with its DeviceListPresenter type, so that changeFilter can be called on it.
     */
    private val deviceListPresenter = presenter

    /**
     * The block edits the presenter's filter, for example setting byName from the search field.
     */
    override fun changeFilter(block: (filter: DeviceListFilter) -> Unit) = deviceListPresenter.changeFilter(block)

    /**
     * Forwards to the view that the base widget holds, which in turn stores the handler in its
     * adapter.
     */
    override fun setOnItemClick(onItemClick: ((DeviceInside) -> Unit)?) = view.setOnItemClick(onItemClick)
}
