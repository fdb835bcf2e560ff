package ru.gardetra.sbis.crud.devices.settings.crud.sales_point

import io.reactivex.Observable
import io.reactivex.Single
import ru.gardetra.devices.settings.generated.DataRefreshedSalesPointFacadeCallback
import ru.gardetra.devices.settings.generated.SalesPointFilter
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.TimeZoneInside
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand

/**
 * Обёртка команд для работы с точками продаж. Потоки выбирает вызывающий.
 */
interface SalesPointCommandWrapper {

    /** Команда получения списка точек продаж. */
    val listCommand: BaseListObservableCommand<PagedListResult<BaseItem<SalesPoint>>, SalesPointFilter, DataRefreshedSalesPointFacadeCallback>

    /** Точки продаж организации [company]. */
    fun fetch(company: Int): Observable<List<SalesPoint>>

    /** Часовые пояса, которые можно назначить точке продаж. */
    fun getAvailableTimeZones(): Single<List<TimeZoneInside>>

    /** Склад точки продаж [company]; пусто, если склада нет. */
    fun getWarehouseIdSynchronously(company: Int): Observable<Long>

    /** Сохранить точку продаж и вернуть сохранённую. */
    fun update(salesPoint: SalesPoint): Observable<SalesPoint>

    /** Команда списка точек продаж для каталога с переходом по папкам. */
    val breadCrumbsListCommand: BaseListObservableCommand<PagedListResult<BaseItem<SalesItem>>, SalesPointFilter, DataRefreshedSalesPointFacadeCallback>

    /** Хеш фильтра последнего запроса списка. */
    val filterHashCode: String

    /**
     * Папка последнего списка [breadCrumbsListCommand]: id её родителя ("" - корень) и её название;
     * null, если список не по папке.
     */
    val breadCrumbsParentFolderItem: Pair<String, String>?
}
