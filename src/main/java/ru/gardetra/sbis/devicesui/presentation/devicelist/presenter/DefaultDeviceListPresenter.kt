/*
 * Loads device pages through the interactor's list command and keeps the list filter in the base
 * class field mFilter. changeFilter lets a caller edit that filter in place and then forces a
 * refreshing reload. Every updateDataList republishes mFilter through the filter LiveData. A
 * subscription to the device sync event makes onEvent start a reload without refresh.
 */
package ru.gardetra.sbis.devicesui.presentation.devicelist.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.HashMap
import ru.gardetra.devices.settings.generated.DataRefreshedDeviceFacadeCallback
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListFilter
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DefaultDeviceListPresenterPreferences
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListInteractor
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListPresenter
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListView
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListAbstractTwoWayPaginationPresenter
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventData
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager

/**
 * Used both to subscribe and to match incoming events, so the two stay in step only while both
 * read this constant.
 */
private const val DEVICE_LIST_SYNC_EVENT_NAME = "DevicesListSyncEvent"

/**
 * Презентер списка устройств [DeviceListPresenter] по умолчанию.
 *
 * Служит имплементацией стандартной функциональности списка: загрузка данных и смена текущего фильтра.
 *
 * @param interactor Интерактор.
 * @param preferences Параметры конфигурации поведения презентера.
 * @param filter Начальное значение фильтра.
 * @param subscriptionManager Менеджер подписок для тяжеловесных подписок.
 * @param networkUtils Вспомогательный класс для работы с сетью.
 *
 * @see DefaultDeviceListPresenterPreferences
 * @see DeviceListInteractor
 * @see DeviceListPresenter
 * @see DeviceListView
 */
class DefaultDeviceListPresenter(
    private val interactor: DeviceListInteractor,
    private val preferences: DefaultDeviceListPresenterPreferences,
    filter: DeviceListFilter,
    subscriptionManager: SubscriptionManager,
    networkUtils: NetworkUtils,
) : BaseListAbstractTwoWayPaginationPresenter<DeviceListView, DeviceInside, DeviceListFilter, DeviceFilter, DataRefreshedDeviceFacadeCallback>(
    filter,
    subscriptionManager,
    networkUtils,
), DeviceListPresenter {

    /** Изменяемая версия [filter]. */
    private val deviceListMutableFilter = MutableLiveData<DeviceListFilter>().also {
        // Seeded with the constructor filter so that observers of filter get a value before the
        // first reload.
        it.value = filter
    }

    override val filter: LiveData<DeviceListFilter> = deviceListMutableFilter

    /** @SelfDocumented */
    override fun changeFilter(
        block: (filter: DeviceListFilter) -> Unit,
    ) {
        // The block returns nothing, so it must change fields of the passed filter object. The
        // reload below then uses the edited mFilter.
        block(mFilter)
        this.updateDataList(true)
    }

    /** @SelfDocumented */
    override fun configureSubscriptions(batch: SubscriptionManager.Batch) {
        super.configureSubscriptions(batch)
        // Added after the base subscriptions so those are kept. Without it, onEvent never receives
        // the sync event.
        batch.subscribeOn(DEVICE_LIST_SYNC_EVENT_NAME)
    }

    /** @SelfDocumented */
    override fun getEmptyViewErrorId(): Int {
        val filterName = mFilter.getByName()
        // For example, a getByName of null or of only spaces picks the preferences text, which
        // defaults to R.string.devices_ui_shared_kkt. Any other value picks the shared empty
        // search text.
        return if (filterName.isNullOrBlank()) {
            preferences.emptyViewErrorId
        } else {
            R.string.design_empty_search_error_string
        }
    }

    /**
     * Получить обсервабл-команду на получение списка.
     * @return [BaseListObservableCommand] для получения списка.
     */
    override fun getListObservableCommand():
        BaseListObservableCommand<out PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback> {
        return interactor.getListCommand()
    }

    override fun updateDataList(refresh: Boolean) {
        super.updateDataList(refresh)
        // MutableLiveData notifies observers even when mFilter is the same edited object, so
        // observers hear of every reload. Setting value requires the main thread.
        deviceListMutableFilter.value = mFilter
    }

    /** @SelfDocumented */
    override fun displayViewState(view: DeviceListView) {
        super.displayViewState(view)
        // Pushes the held rows and their offset after the base state, so the view receives the
        // rows the presenter already holds.
        view.updateDataList(dataList, mDataListOffset)
    }

    /** @SelfDocumented */
    override fun getDataRefreshCallback(): DataRefreshedDeviceFacadeCallback {
        return object : DataRefreshedDeviceFacadeCallback() {
            override fun onEvent(param: HashMap<String, String>) {
                // The qualified this is needed because inside the object expression, this means
                // the callback. The event map is passed on to the base refresh handling.
                this@DefaultDeviceListPresenter.onRefreshCallback(param)
            }
        }
    }

    /**
     * Обновить список при событии синхронизации устройств.
     */
    override fun onEvent(eventData: EventData) {
        super.onEvent(eventData)
        if (eventData.isEvent(DEVICE_LIST_SYNC_EVENT_NAME)) {
            // A sync event reloads with refresh false, whereas changeFilter passes true.
            // super.onEvent runs first so the base still handles every event.
            updateDataList(false)
        }
    }

    /** @SelfDocumented */
    override fun isNeedToDisplayViewState() = true
}
