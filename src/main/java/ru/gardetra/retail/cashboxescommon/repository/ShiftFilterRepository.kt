package ru.gardetra.retail.cashboxescommon.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import ru.gardetra.retail.cashboxescommon.model.FilterPeriod
import ru.gardetra.retail.cashboxescommon.model.shift_filter.ShiftFilter
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint

/**
 * Фильтр смен, общий для экранов раздела. Хранится в памяти процесса.
 */
@Singleton
class ShiftFilterRepository @Inject constructor() {

    private val filter = BehaviorSubject.createDefault(ShiftFilter())

    /** Текущий фильтр и его изменения, на главном потоке. */
    fun getShiftFilter(): Observable<ShiftFilter> = filter.observeOn(AndroidSchedulers.mainThread())

    /** Сменить точку продаж фильтра. */
    fun changeSalePoint(salePoint: SalesPoint): Completable = change { it.copy(salePoint = salePoint) }

    /** Сменить период смен. */
    fun changePeriod(period: FilterPeriod): Completable = change { it.copy(period = period) }

    private fun change(update: (ShiftFilter) -> ShiftFilter): Completable = Completable.fromAction {
        synchronized(filter) { filter.onNext(update(filter.value!!)) }
    }
}
