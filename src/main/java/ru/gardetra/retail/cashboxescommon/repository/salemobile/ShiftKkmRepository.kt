package ru.gardetra.retail.cashboxescommon.repository.salemobile

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.Date

import ru.gardetra.retail.cashboxescommon.model.ShiftStatus

/**
 * Репозиторий кассовой смены.
 */
interface ShiftKkmRepository {

    /** Статус текущей смены. */
    fun statusShift(): Single<ShiftStatus>

    /** Дата открытия текущей смены; пусто, если смена закрыта. */
    fun getActiveShiftDate(): Maybe<Date>

    /** ИНН кассира; пустая строка, если он не задан. */
    fun getCashierInn(): Single<String>

    /** Наличные в ящике в открытой смене; пусто, если смена закрыта. */
    fun getMoneyInTheCash(): Maybe<BigDecimal>

    /** Закрыть текущую смену. */
    fun closeShift(): Completable

    /** Изменения смен и операций на кассе. */
    fun changes(): Observable<Unit>
}
