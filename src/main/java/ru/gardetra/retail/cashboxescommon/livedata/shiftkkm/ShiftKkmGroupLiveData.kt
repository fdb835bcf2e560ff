/*
 * Holds shifts grouped by day for the last filter passed to updateData, loading them from
 * ShiftKkmApi on an IO thread and publishing either data or the error as a ResultLiveData on the
 * main thread. Each new load disposes the one still running, so only the latest result reaches
 * value. While the LiveData has observers it registers a refresh callback with the API that
 * reloads with the same filter. On becoming active it also reloads, because changes made while it
 * was inactive were not delivered.
 */
package ru.gardetra.retail.cashboxescommon.livedata.shiftkkm

import androidx.databinding.ObservableBoolean
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import ru.gardetra.retail.cashboxescommon.livedata.BaseLiveData
import ru.gardetra.retail.cashboxescommon.livedata.ResultLiveData
import ru.gardetra.retail.cashboxescommon.model.ShiftKkmFilter
import ru.gardetra.retail.cashboxescommon.model.toControllerType
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmDataRefreshCallback
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmGroupModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmSubscription
import timber.log.Timber

/**
 * LiveData со сменами, сгруппированными по дням. Перечитывает их по последнему фильтру,
 * когда меняются данные смен.
 */
class ShiftKkmGroupLiveData(
    private val api: ShiftKkmApi
) : BaseLiveData<ResultLiveData<List<ShiftKkmGroupModel>>>() {

    /**
     * The last filter passed to updateData; it stays null until the first call, and until then
     * neither the refresh callback nor onActive loads anything.
     */
    private var filter: ShiftKkmFilter? = null
    /**
     * Set only between onActive and onInactive.
     */
    private var subscription: ShiftKkmSubscription? = null
    /**
     * Disposing this first also runs its doFinally, which clears isLoadingShifts before the new
     * subscription sets it again.
     */
    private var loadDisposable: Disposable? = null

    /** Идет загрузка смен. */
    val isLoadingShifts = ObservableBoolean(false)

    /**
     * The API calls this when shift data changes; it repeats the last load.
     */
    private val callback = object : ShiftKkmDataRefreshCallback {
        override fun execute() {
            filter?.let { compositeDisposable += load(it) }
        }
    }

    /** Загрузить смены по фильтру [filter]. */
    fun updateData(filter: ShiftKkmFilter) {
        this.filter = filter
        compositeDisposable += load(filter)
    }

    /** Загрузка смен по [filter]; предыдущая, если еще идет, отменяется. */
    private fun load(filter: ShiftKkmFilter): Disposable {
        loadDisposable?.dispose()
        return Single.fromCallable<List<ShiftKkmGroupModel>> { api.getShiftKkmGroupByFilter(filter.toControllerType()).result }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoadingShifts.set(true) }
            .doFinally { isLoadingShifts.set(false) }
            .subscribe(
                { value = ResultLiveData(data = it) },
                {
                    // A failure is logged at info level and published with data left null, so
                    // observers can tell it from an empty list.
                    Timber.i(it)
                    value = ResultLiveData(error = it)
                }
            )
            .also { loadDisposable = it }
    }

    override fun onActive() {
        super.onActive()
        // The callback is registered only while there are observers.
        subscription = api.setDataRefreshCallback(callback)
        // Refreshes missed while inactive are caught up here with the saved filter.
        filter?.let { compositeDisposable += load(it) }
    }

    override fun onInactive() {
        super.onInactive()
        // Disabling the subscription stops refresh callbacks until the next onActive.
        subscription?.disable()
        subscription = null
    }
}
