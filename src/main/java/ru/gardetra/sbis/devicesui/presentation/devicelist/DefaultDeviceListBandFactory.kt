/*
 * Builds the parts of a device list band: an empty two-way pagination adapter, an interactor, a
 * presenter and a widget. Each create call returns a new instance, and nothing is cached between
 * calls. The only state shared across calls is the three constructor dependencies. The command
 * wrapper backs every interactor, and the subscription manager and network helper go to every
 * presenter made here. The parameters fix the order of use: an interactor must exist before
 * createPresenter, and that presenter must exist before createWidget, which binds it to a view and
 * a lifecycle owner.
 */
package ru.gardetra.sbis.devicesui.presentation.devicelist

import androidx.lifecycle.LifecycleOwner
import ru.gardetra.devices.settings.generated.DataRefreshedDeviceFacadeCallback
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListFilter
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.devicesui.presentation.base.adapter.FlexibleTwoWayPaginationAdapter
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DefaultDeviceListPresenterPreferences
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListInteractor
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListPresenter
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListView
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListWidget
import ru.gardetra.sbis.devicesui.presentation.devicelist.presenter.DefaultDeviceListPresenter
import ru.gardetra.sbis.devicesui.presentation.devicelist.widget.DefaultDeviceListWidget
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager

/**
 * Реализация [DeviceListBandFactory] по умолчанию.
 *
 * @param deviceCommandWrapper Враппер команд для работы с устройствами.
 * @param subscriptionManager Менеджер подписок для тяжеловесных подписок.
 * @param networkUtils Вспомогательный класс для работы с сетью.
 */
class DefaultDeviceListBandFactory(
    private val deviceCommandWrapper: DeviceCommandWrapper,
    private val subscriptionManager: SubscriptionManager,
    private val networkUtils: NetworkUtils,
) : DeviceListBandFactory {

    /** @SelfDocumented */
    override fun createAdapter(): FlexibleTwoWayPaginationAdapter<DeviceInside> =
        FlexibleTwoWayPaginationAdapter()

    /** @SelfDocumented */
    override fun createInteractor(): DeviceListInteractor = object : DeviceListInteractor {
        // Asks the wrapper for the list command on every call instead of holding one, so this
        // interactor keeps no state of its own.
        override fun getListCommand(): BaseListObservableCommand<PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback> =
            deviceCommandWrapper.getListCommand()
    }

    /** @SelfDocumented */
    override fun createPresenter(
        filter: DeviceListFilter,
        interactor: DeviceListInteractor,
        preferences: DefaultDeviceListPresenterPreferences,
    ): DeviceListPresenter {
        // Only the filter, interactor and preferences come from the caller. The subscription
        // manager and network helper belong to the factory, so all presenters built by one factory
        // share them.
        return DefaultDeviceListPresenter(
            interactor = interactor,
            preferences = preferences,
            filter = filter,
            subscriptionManager = subscriptionManager,
            networkUtils = networkUtils,
        )
    }

    /** @SelfDocumented */
    override fun createWidget(
        lifecycleOwner: LifecycleOwner,
        view: DeviceListView,
        presenter: DeviceListPresenter,
    ): DeviceListWidget {
        // Passes its arguments straight through, so the widget binds exactly the view and
        // presenter given here under the given lifecycle owner.
        return DefaultDeviceListWidget(
            lifecycleOwner,
            view,
            presenter,
        )
    }
}
