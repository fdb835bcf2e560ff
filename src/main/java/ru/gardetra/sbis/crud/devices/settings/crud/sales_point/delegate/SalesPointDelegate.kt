package ru.gardetra.sbis.crud.devices.settings.crud.sales_point.delegate

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint

/**
 * Точка продаж текущего рабочего места и её обновления.
 */
interface SalesPointDelegate {

    /**
     * Точка продаж текущего рабочего места; после [subscribeOnSalesPointUpdatedEvent] поток
     * отдаёт её заново при каждом обновлении точек продаж.
     */
    fun getCurrentSalesPointFromCloud(): Observable<SalesPoint>

    /** Подписаться на обновления точек продаж; подписка живёт в [disposables] и до [disableSubscription]. */
    fun subscribeOnSalesPointUpdatedEvent(disposables: CompositeDisposable)

    /** Отключить подписку на обновления точек продаж. */
    fun disableSubscription()
}
