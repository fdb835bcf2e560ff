/*
 * Keeps a search query, shift filter and operation type, turns them into an OperationKkmFilter,
 * and loads the matching cash-register operations as a ResultLiveData. Each load builds the filter
 * when it is subscribed, fetches through commonShiftKkmFacade on the io scheduler, maps and sorts
 * the list, then sets the value on the main thread. When it becomes active, it registers a refresh
 * callback with shiftKkmFacade and loads once. The callback, updateData and updateDataIfNeeded
 * each change the stored state and trigger a new load. onInactive disables the stored refresh
 * subscription.
 */
package ru.gardetra.retail.cashboxescommon.livedata.shiftkkm

import androidx.annotation.WorkerThread
import androidx.databinding.ObservableBoolean
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.livedata.BaseLiveData
import ru.gardetra.retail.cashboxescommon.livedata.ResultLiveData
import ru.gardetra.retail.cashboxescommon.model.OperationKkmCard
import ru.gardetra.retail.cashboxescommon.model.OperationKkmOperationType
import ru.gardetra.retail.cashboxescommon.model.map
import ru.gardetra.retail.cashboxescommon.model.toControllerType
import ru.gardetra.retail.cashboxescommon.model.operationkkm.OperationKkmCardType
import ru.gardetra.retail.cashboxescommon.model.shift_filter.FilterShift
import ru.gardetra.retail.cashboxescommon.model.shift_filter.ShiftFilter
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.retail_presto.g.CommonOperationKkmCardListResult
import ru.gardetra.sbis.retail_presto.g.CommonShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmOperationType as SpsdOperationKkmOperationType
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmDataRefreshCallback
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmSubscription
import timber.log.Timber

/**
 * LiveData со списком операций по кассам. Может обновлять списки по входным фильтрам.
 *
 * @property commonShiftKkmFacade фасад для работы со сменами.
 * @property shiftKkmFacade фасад для работы со сменами.
 * @property defaultOperationTypes список активных операций на экране.
 * @property shiftKey идентификатор смены, для которой нужно получить операции.
 * @property shiftFilter фильтр смен для получения операций.
 */
class OperationKkmCardLiveData(
    private val commonShiftKkmFacade: DependencyProvider<CommonShiftKkmFacade>,
    private val shiftKkmFacade: DependencyProvider<ShiftKkmFacade>,
    private val defaultOperationTypes: List<OperationKkmOperationType>,
    private val shiftKey: UUID? = null,
    private var shiftFilter: ShiftFilter? = null
) : BaseLiveData<ResultLiveData<List<OperationKkmCard>>>() {

    /**
     * Read by buildFilter and the load log. Only updateDataIfNeeded replaces it.
     */
    private var searchQuery: String? = null
    /**
     * Set on the main thread once setDataRefreshCallback returns, and cleared in onInactive. It
     * stays null if registration failed.
     */
    private var subscription: ShiftKkmSubscription? = null
    /**
     * Starts at ALL, so the first load uses defaultOperationTypes. Only updateData changes it.
     */
    private var operationType: OperationKkmCardType = OperationKkmCardType.ALL

    /** Флаг загрузки операций */
    val isLoadingOperations = ObservableBoolean(false)

    /**
     * The same callback instance is registered again on every onActive. It reloads with the
     * object's own current query and filter.
     */
    private val callback = object : ShiftKkmDataRefreshCallback {
        override fun execute() {
            // Called by the shift facade when shift data changes. force = true reloads even though
            // the search query and the shift filter are the same as the current ones.
            updateDataIfNeeded(searchQuery, shiftFilter, force = true)
        }
    }

    /**
     * Reads the mutable fields when it is called, so each load uses the state present at
     * subscription time. Filter fields that no branch sets keep OperationKkmFilter's defaults.
     */
    private fun buildFilter(): OperationKkmFilter {
        val filter = OperationKkmFilter()
        filter.shiftKey = shiftKey
        filter.searchString = searchQuery

        // For example, INCOME_CASH gives operation types [SALE], document types [1] and payment
        // types [CASH].
        when (operationType) {
            OperationKkmCardType.ALL -> {
                // Each entry is converted with toControllerType. An empty defaultOperationTypes
                // list gives an empty operationTypes list rather than leaving it unset.
                filter.operationTypes =
                    ArrayList(defaultOperationTypes.map { operationKkmOperationType -> operationKkmOperationType.toControllerType() })
                filter.documentTypes = arrayListOf<Short>(1)
            }

            OperationKkmCardType.INCOME -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE)
                filter.documentTypes = arrayListOf<Short>(1)
            }

            OperationKkmCardType.INCOME_CASH -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE)
                filter.documentTypes = arrayListOf<Short>(1)
                filter.paymentTypes = arrayListOf(OperationKkmPaymentType.CASH)
            }

            OperationKkmCardType.INCOME_CARD -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE)
                filter.documentTypes = arrayListOf<Short>(1)
                filter.paymentTypes = arrayListOf(OperationKkmPaymentType.CASHLESS)
            }

            OperationKkmCardType.INTERNET -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE)
                filter.documentTypes = arrayListOf<Short>(1)
                filter.paymentTypes = arrayListOf(OperationKkmPaymentType.INTERNET)
            }

            OperationKkmCardType.QR_CODE -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE)
                filter.documentTypes = arrayListOf<Short>(1)
                filter.paymentTypes = arrayListOf(OperationKkmPaymentType.QR_CODE)
            }

            OperationKkmCardType.OUTCOME -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE_RETURN)
                filter.documentTypes = arrayListOf<Short>(1)
            }

            OperationKkmCardType.OUTCOME_CASH -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE_RETURN)
                filter.documentTypes = arrayListOf<Short>(1)
                filter.paymentTypes = arrayListOf(OperationKkmPaymentType.CASH)
            }

            OperationKkmCardType.OUTCOME_CARD -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE_RETURN)
                filter.documentTypes = arrayListOf<Short>(1)
                filter.paymentTypes = arrayListOf(OperationKkmPaymentType.CASHLESS)
            }

            OperationKkmCardType.QR_CODE_RETURN -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE_RETURN)
                filter.documentTypes = arrayListOf<Short>(1)
                filter.paymentTypes = arrayListOf(OperationKkmPaymentType.QR_CODE)
            }

            // DEPOSIT and WITHDRAW set only the operation type, with no document or payment type.
            OperationKkmCardType.DEPOSIT -> filter.operationTypes =
                arrayListOf(SpsdOperationKkmOperationType.DEPOSIT)

            OperationKkmCardType.WITHDRAW -> filter.operationTypes =
                arrayListOf(SpsdOperationKkmOperationType.WITHDRAW)

            // The only branch that combines SALE with PURCHASE, and the only one that uses
            // document type 2.
            OperationKkmCardType.CORRECTION -> {
                filter.operationTypes =
                    arrayListOf(SpsdOperationKkmOperationType.SALE, SpsdOperationKkmOperationType.PURCHASE)
                filter.documentTypes = arrayListOf<Short>(2)
            }

            // Для этих типов фильтр по операциям не задаётся
            OperationKkmCardType.GOODS, OperationKkmCardType.UNKNOWN -> Unit

            // Unlike the other SALE branches, the non-fiscal ones set a payment type but no
            // document type.
            OperationKkmCardType.NON_FISCAL -> {
                filter.operationTypes = arrayListOf(SpsdOperationKkmOperationType.SALE)
                filter.paymentTypes = arrayListOf(OperationKkmPaymentType.NON_FISCAL)
            }

            OperationKkmCardType.NON_FISCAL_RETURN -> {
                filter.operationTypes =  arrayListOf(SpsdOperationKkmOperationType.SALE_RETURN)
                filter.paymentTypes = arrayListOf(OperationKkmPaymentType.NON_FISCAL)
            }
        }
        // Applied after the type filter. A null shiftFilter leaves the shift number and dates
        // unset, so only shiftKey and the type criteria narrow the result.
        shiftFilter?.let {
            // The local shiftFilter shadows the property and holds it.filterShift.
            when (val shiftFilter = it.filterShift) {
                // If currentDateShift is null, shiftNumber is set to null.
                FilterShift.Current -> filter.shiftNumber = it.currentDateShift?.shiftNumber
                FilterShift.All -> {
                    // All filters by the period's date range instead of a shift number.
                    filter.dateStart = it.period.period().from
                    filter.dateEnd = it.period.period().to
                }
                is FilterShift.Custom -> {
                    // Custom takes the number from its own dateShift, and null if that is absent.
                    filter.shiftNumber = shiftFilter.dateShift?.shiftNumber
                }
            }
        }
        return filter
    }

    /**
     * Single.create defers building the filter and loading until subscription, so this runs on the
     * io scheduler chosen in loadData.
     */
    private fun getOperationKkmCardsSingle(): Single<List<OperationKkmCard>> {
        return Single.create<List<OperationKkmCard>> { emitter ->
            val filter = buildFilter()
            val operationKKmCard = loadOperationKKmCard(filter)
            // Each item is mapped with map(), then ordered newest first by dateTime. The count and
            // the filter parameters are logged before emitting.
            emitter.onSuccess(
                operationKKmCard.list
                    .map { it.map() }
                    .sortedByDescending { it.dateTime }
                    .also {
                        Timber.i("Загружено ${it.size} операций по сменам. Параметры: ${filter.shiftKey} $searchQuery $operationType ${filter.shiftNumber} ${filter.dateStart} ${filter.dateEnd}")
                    }
            )
        }
    }

    /**
     * Every call adds a new subscription to compositeDisposable and leaves earlier ones running.
     */
    private fun loadData() {
        compositeDisposable += getOperationKkmCardsSingle()
            .doOnSubscribe { isLoadingOperations.set(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoadingOperations.set(false) }
            .subscribe(
                { setValue(ResultLiveData(data = it)) },
                {
                    // A failure is logged and posted as a ResultLiveData carrying the error, so
                    // observers get a value on both outcomes. doFinally clears the loading flag in
                    // either case.
                    Timber.i(it)
                    setValue(ResultLiveData(error = it))
                }
            )
    }

    /**
     * Called only from inside the Single in getOperationKkmCardsSingle, which runs on
     * Schedulers.io().
     */
    @WorkerThread
    private fun loadOperationKKmCard(filter: OperationKkmFilter): CommonOperationKkmCardListResult {
        return commonShiftKkmFacade.get().getOperationKkmCardsByFilter(filter)
    }

    private fun subscribeRefreshData() {
        // The registration call runs on the io scheduler. The returned subscription is stored on
        // the main thread.
        compositeDisposable += Single.create<ShiftKkmSubscription> {
            it.onSuccess(
                shiftKkmFacade.get().setDataRefreshCallback(callback)
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { subscription ->
                    this.subscription = subscription
                },
                {
                    // On failure it is only logged. No subscription is stored, so no refresh
                    // callbacks arrive and onInactive has nothing to disable.
                    Timber.i(it)
                }
            )
    }

    /**
     * The callback is registered before the initial load. Each activation reloads, even if the
     * data was already loaded.
     */
    override fun onActive() {
        super.onActive()
        subscribeRefreshData()
        loadData()
    }

    override fun onInactive() {
        super.onInactive()
        // Disabling the subscription stops further refresh callbacks until the next onActive
        // registers a new one.
        subscription?.disable()
        subscription = null
    }

    /**
     * Фильтр данных для отчета смены.
     *
     * @param operationType тип операции для фильтрации.
     */
    fun updateData(operationType: OperationKkmCardType) {
        // Reloads unconditionally, even when the type is unchanged. The query and shift filter are
        // kept.
        this.operationType = operationType
        loadData()
    }

    /**
     * Фильтр данных операций для отчета по сменам.
     *
     * @param searchQuery поисковая строка.
     * @param shiftFilter фильтр данных для отчета смены.
     * @param force если true, данные будут загружены, даже если фильтры не меняются.
     */
    fun updateDataIfNeeded(
        searchQuery: String? = null,
        shiftFilter: ShiftFilter? = null,
        force: Boolean = false
    ) {
        // Both parameters default to null, so a call without arguments clears the stored values.
        // For example, with query "abc" stored, updateDataIfNeeded() sees null != "abc", stores
        // null for both and reloads. The comparison uses ShiftFilter's equals.
        if (force || this.shiftFilter != shiftFilter || this.searchQuery != searchQuery) {
            this.searchQuery = searchQuery
            this.shiftFilter = shiftFilter
            loadData()
        }
    }
}
