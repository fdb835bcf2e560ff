/*
 * Backs the cash shift list screen by turning the grouped shift data from ShiftKkmGroupLiveData
 * into list items, tracking which day and sale point groups are expanded, and working out whether
 * a shift can be opened. The init blocks wire Rx streams that fill hasWorkplace, hasShiftOpened
 * and shiftFilter, and that pass the current sale point into the filter repository. canOpenShift
 * is recomputed whenever hasShiftOpened or hasWorkplace changes, and each value of hasShiftOpened
 * calls loadData, which rebuilds the query filter and asks the group live data to reload. Click
 * handlers write a modified copy of the list into items. Commands go to ShiftRegisterRouter or
 * come out as a UIAction.
 */
package ru.gardetra.retail.cashboxes.ui.shift_register

import android.text.SpannableString

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.gardetra.devices.settings.generated.DataRefreshedDeviceFacadeCallback
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.retail.cashboxes.ui.shift_register.adapter.ShiftListItem
import ru.gardetra.retail.cashboxes.ui.shift_register.adapter.convertToShiftList
import ru.gardetra.retail.cashboxes.ui.shift_register.contract.ShiftListContract
import ru.gardetra.retail.cashboxescommon.livedata.shiftkkm.ShiftKkmFacadeLiveData
import ru.gardetra.retail.cashboxescommon.livedata.shiftkkm.ShiftKkmGroupLiveData
import ru.gardetra.retail.cashboxescommon.model.ShiftKkmFilter
import ru.gardetra.retail.cashboxescommon.model.ShiftStatus
import ru.gardetra.retail.cashboxescommon.model.shift_filter.ShiftFilter
import ru.gardetra.retail.cashboxescommon.model.shift_filter.ShiftFilterType
import ru.gardetra.retail.cashboxescommon.repository.ShiftFilterRepository
import ru.gardetra.retail.cashboxescommon.repository.cashboxescache.CashboxesCache
import ru.gardetra.retail.cashboxescommon.repository.devices.SalePointRepository
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.common.toolbar.Subtitle
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand
import ru.gardetra.sbis.common.util.ObservableString
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper
import ru.gardetra.sbis.platform.generated.Subscription

import timber.log.Timber

/** ViewModel экрана списка кассовых смен. */
class ShiftRegisterViewModel @Inject constructor(
    val shiftKkmRepository: ShiftKkmRepository,
    private val shiftRegisterRouter: ShiftRegisterRouter,
    private val salePointRepository: SalePointRepository,
    private val shiftFilterRepository: ShiftFilterRepository,
    private val openCashboxCommand: OpenCashboxCommand,
    shiftKkmFacadeLiveData: ShiftKkmFacadeLiveData,
    private val deviceCommandWrapper: DeviceCommandWrapper,
    private val cashboxesCache: CashboxesCache,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    // region внутренние переменные
    private val shiftKkmGroupLiveData: ShiftKkmGroupLiveData = shiftKkmFacadeLiveData.shiftKkmGroupLiveData

    /**
     * Expanded flags used only by shiftFilterItemGroupClicked, kept apart from
     * groupDayExpandedState, so the two day-click handlers toggle separately. Keys match by the
     * items' equals, and a missing key means the group has not been clicked yet.
     */
    private val _shiftExpandedMutableState: MutableMap<ShiftListItem.GroupedByDayShift, Boolean> = mutableMapOf()
    private val groupDayExpandedState: MutableMap<ShiftListItem.GroupedByDayShift, Boolean> = mutableMapOf()
    private val groupPointExpandedState: MutableMap<ShiftListItem.GroupedByPointShift, Boolean> = mutableMapOf()
    /**
     * Null data stays null and leaves emptyList unchanged. Non-null data is converted, and
     * emptyList is set as a side effect of that mapping. The mapping only runs while something
     * observes it, here through items.
     */
    private val shiftListItems: LiveData<List<ShiftListItem>?> = shiftKkmGroupLiveData.map { state ->
        state.data
            ?.let(::convertToShiftList)
            ?.also { emptyList.set(it.isEmpty()) }
    }
    private val _mutableScreenAction: MutableLiveData<ShiftListContract.UIAction> = MutableLiveData()
    /**
     * Registered with observeForever on hasShiftOpened, which already holds false, so loadData
     * runs once at registration, before shiftFilter may have a value.
     */
    private val changedShiftCallback: Observer<Boolean> = Observer { loadData() }
    // endregion

    // region публичные переменные
    val toolbarSubtitle: MutableLiveData<Subtitle> = MutableLiveData()

    /** Список смен. */
    val items: MediatorLiveData<List<ShiftListItem>?> = MediatorLiveData()

    /** Команда экрану. */
    val action: LiveData<ShiftListContract.UIAction> = _mutableScreenAction

    /** Фильтр. */
    val shiftFilter: MutableLiveData<ShiftFilter> = MutableLiveData()

    /** Список смен пуст? */
    val emptyList: ObservableBoolean = ObservableBoolean(false)

    // Активность смены
    /** @SelfDocumented */
    val hasShiftOpened = MutableLiveData(false)

    /** @SelfDocumented */
    val hasWorkplace = MutableLiveData(false)

    /**
     * Доступно ли открытие смены.
     */
    val canOpenShift: MediatorLiveData<Boolean>

    /**
     * Treats a null hasShiftOpened as closed and a null hasWorkplace as no workplace. For example,
     * opened=false and workplace=true gives true, and any opened=true gives false.
     */
    private fun combineCanOpenShift(data: MediatorLiveData<Boolean>) {
        data.value = hasShiftOpened.value != true && hasWorkplace.value == true
    }

    init {
        // Must come after hasShiftOpened and hasWorkplace are initialised, because initializers
        // and init blocks run in textual order and addSource reads both.
        canOpenShift = MediatorLiveData<Boolean>().apply {
            addSource(hasShiftOpened) { combineCanOpenShift(this) }
            addSource(hasWorkplace) { combineCanOpenShift(this) }
        }
    }
    // endregion

    // region видимость
    /** Видимость поиска. */
    val showSearchField = ObservableBoolean()

    /** Поисковый запрос. */
    val searchQuery: ObservableString = ObservableString("")
    // endregion

    // region states
    /** Идет загрузка смен. */
    val isLoadingShifts: ObservableBoolean = shiftKkmGroupLiveData.isLoadingShifts
    // endregion

    init {
        toolbarSubtitle.value = Subtitle(
            SpannableString(resourceProvider.getString(ru.gardetra.retail.toolbar.R.string.toolbar_shifts)),
            shiftRegisterRouter::showToolbarPopupMenu
        )

        // New repository data replaces items, which discards any expand edits the click handlers
        // made to the previous list.
        items.addSource(shiftListItems) {
            items.value = it
        }

        // combineLatest emits only after both sources have emitted. The workplace side counts an
        // empty result as false. The KKM side can emit twice (cached value, then refreshed value),
        // so hasWorkplace can flip after the device list refresh. Errors are only logged, and
        // hasWorkplace keeps its last value.
        val hasWorkplaceObservable = Observable.combineLatest(
            getHasActiveKkmObservable(),
            cashboxesCache.currentWorkplace
                .map { true }
                .defaultIfEmpty(false)
                .toObservable(),
            BiFunction<Boolean, Boolean, Boolean> { hasActiveKkm, hasWorkplace ->
                // Есть активная ККТ и рабочее место
                hasActiveKkm && hasWorkplace
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasWorkplace.value = it }, { error -> Timber.i(error) })
        addDisposable(hasWorkplaceObservable)

        // Looks up the sale point of the current workplace's company and stores it in the filter
        // repository. Both success and failure are ignored, and an empty workplace does nothing.
        cashboxesCache.currentWorkplace
            .flatMap { workplace -> salePointRepository.getSalePoint(workplace.company) }
            .flatMapCompletable { salePoint -> shiftFilterRepository.changeSalePoint(salePoint) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
            .also { addDisposable(it) }

        // The 300 ms delay holds back the first status, and any error is treated as a closed
        // shift. Whatever value arrives then reaches changedShiftCallback and triggers a reload.
        shiftKkmRepository.statusShift()
            .delay(300, TimeUnit.MILLISECONDS)
            .onErrorReturnItem(ShiftStatus.CLOSED)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status -> hasShiftOpened.value = ShiftStatus.OPENED == status }
            .also { addDisposable(it) }

        // Only stores the filter; the dates take effect on the next loadData call.
        shiftFilterRepository.getShiftFilter()
            .subscribe { filter ->
                shiftFilter.value = filter
            }
            .also(::addDisposable)

        hasShiftOpened.observeForever(changedShiftCallback)
    }

    /**
     * Emits the cached hasActiveKkmSync value at once after requesting a device list, then emits
     * it again and completes when the first data-refreshed event arrives. The weak references stop
     * the device callback from keeping the view model or emitter alive. The callback is subscribed
     * before the list is requested, so the refresh event is not missed.
     */
    private fun getHasActiveKkmObservable(): Observable<Boolean> =
        Observable.create { emitter ->
            val viewModelWeakRef = WeakReference(this)
            val emitterWeakRef = WeakReference(emitter)
            var crudSubscription: Subscription? = null
            deviceCommandWrapper.listCommand
                .subscribeDataRefreshedEvent(object : DataRefreshedDeviceFacadeCallback() {
                    override fun onEvent(params: HashMap<String, String>) {
                        // Disables the CRUD subscription on the first event, so later refreshes do
                        // not emit into a completed emitter.
                        crudSubscription?.disable()
                        crudSubscription = null
                        emitterWeakRef.get()?.also { emitter ->
                            viewModelWeakRef.get()?.also { viewModel ->
                                emitter.onNext(viewModel.cashboxesCache.hasActiveKkmSync())
                            }
                            // Completes even when the view model has been collected and nothing
                            // was emitted.
                            emitter.onComplete()
                        }
                    }
                })
                .subscribe({ subscription ->
                    subscription.enable()
                    // If an event fired before this assignment, the subscription is stored here
                    // anyway and is only disabled when the stream is cancelled.
                    crudSubscription = subscription
                }, { error ->
                    val emitter = emitterWeakRef.get() ?: return@subscribe
                    emitter.onError(error)
                })

            // Disposing the downstream, for example through addDisposable at clearing, disables
            // the device subscription.
            emitter.setCancellable {
                crudSubscription?.disable()
                crudSubscription = null
            }

            val emitter = emitterWeakRef.get() ?: return@create
            val viewModel = viewModelWeakRef.get() ?: return@create
            // Requests a fresh device list, whose completion arrives as the data-refreshed event
            // above. The value emitted on the next line comes from the cache before that refresh.
            viewModel.deviceCommandWrapper.listCommand.list(DeviceFilter())
            emitter.onNext(viewModel.cashboxesCache.hasActiveKkmSync())
        }

    /** Нажатие на день. */
    fun groupByDayClick(item: ShiftListItem.GroupedByDayShift) {
        // A missing flag counts as collapsed, so the first click expands.
        val newState = !(groupDayExpandedState[item] ?: false)
        groupDayExpandedState[item] = newState
        items.value?.also { shiftItems ->
            val itemIndex = shiftItems.indexOf(item)
            // The group object is changed in place, and then a new list is assigned so that items
            // emits again.
            val items = items.value!!.toMutableList()
            item.setExpanded(newState)
            items[itemIndex] = item
            this.items.value = items
        }
    }

    /** Нажатие на точку продаж. */
    fun groupByPointClick(root: ShiftListItem.GroupedByDayShift, item: ShiftListItem.GroupedByPointShift) {
        val newState = !(groupPointExpandedState[item] ?: false)
        groupPointExpandedState[item] = newState
        // Returns silently when the root day group or the point item is not in the current list.
        // The point's flag has already been toggled by then.
        val parentIndex = items.value?.indexOf(root)?.takeIf { it >= 0 } ?: return
        val parent = items.value?.get(parentIndex) as ShiftListItem.GroupedByDayShift
        parent.items.indexOf(item).takeIf { it >= 0 } ?: return

        item.setExpanded(newState)
        // Writes into parent.items in place, then puts the parent into a fresh copy of the
        // top-level list so that items emits.
        parent.items[parent.items.indexOf(item)] = item
        val items = items.value!!.toMutableList()
        items[parentIndex] = parent
        this.items.value = items

    }

    /** Загрузить данные. */
    fun loadData() {
        val query = searchQuery.get()
        // With no filter set, both dates are null, so only the search text limits the result.
        // period() is called separately for each date.
        val filter = ShiftKkmFilter(
            query = query,
            fromDate = shiftFilter.value?.period?.period()?.from,
            toDate = shiftFilter.value?.period?.period()?.to
        )
        shiftKkmGroupLiveData.updateData(filter)
    }

    override fun onCleared() {
        super.onCleared()
        hasShiftOpened.removeObserver(changedShiftCallback)
    }

    // region внешние команды
    /**
     * Закрыть смену.
     */
    fun onCloseShift() {
        // Shows the active shift date through the router. On failure it shows the error message,
        // or an empty string when the message is null.
        shiftKkmRepository
            .getActiveShiftDate()
            .subscribe({ activeShiftDate ->
                shiftRegisterRouter.showShiftActive(activeShiftDate)
            }, { error ->
                Timber.e(error)
                shiftRegisterRouter.showError(error.localizedMessage ?: "")
            })
            .also { addDisposable(it) }
    }

    /** Открыть денежный ящик. */
    fun onOpenCashbox() {
        openCashboxCommand
            .openCashbox()
            .subscribe({
                // Success only shows a toast. A failure shows the localized error text inserted
                // into the resource string.
                eventShowToast.value =
                    resourceProvider.getString(ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_box_is_open)
            }, { error ->
                shiftRegisterRouter.showError(
                    resourceProvider
                        .getString(
                            ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_failed_to_open_box,
                            error.localizedMessage ?: ""
                        )
                )
            }).also { addDisposable(it) }
    }

    /** Изменение текста строки запроса в поиске. */
    fun onSearchViewTextChange(query: String) {
        // Every text change starts a new load straight away.
        searchQuery.set(query)
        loadData()
    }

    /** Нажатие на статическое представление группировки по дню. */
    fun shiftFilterItemGroupClicked(shiftItem: ShiftListItem.GroupedByDayShift, position: Int) {
        // A day group with a single shift opens that shift directly. The cast expects the first
        // child of the first point group to be a StandAloneShift.
        if (!shiftItem.isShiftMoreOne()) {
            _mutableScreenAction.value = ShiftListContract.UIAction.ShowShiftDetails(
                shiftItem.items[0].items[0] as ShiftListItem.StandAloneShift
            )
        } else {
            // A missing entry gives true, so the first click expands. position must be this
            // group's index in the current items list.
            val newState = _shiftExpandedMutableState[shiftItem]?.not() ?: true
            _shiftExpandedMutableState[shiftItem] = newState
            val items = items.value!!.toMutableList()
            shiftItem.setExpanded(newState)
            items[position] = shiftItem
            this.items.value = items
        }
    }

    /** Нажатие на кнопку список продаж. */
    fun showSalesList(isKkmRemote: Boolean, isShiftOpened: Boolean) {
        shiftRegisterRouter.showSaleList(isKkmRemote, isShiftOpened)
    }

    /** Кнопка фильтров. */
    fun showShiftFilter(shiftFilterType: ShiftFilterType) {
        shiftRegisterRouter.showShiftFilter(shiftFilterType)
    }
    // endregion
}
