/*
 * Sales point operations over SalesPointRepository. Each operation is wrapped in Rx, so the
 * repository call runs on whatever thread subscribes. The bread-crumbs command uses a repository
 * adapter: after every successful list or refresh, it records the parent of the folder named in
 * the filter. breadCrumbsParentFolderItem exposes that last value to other threads. update keeps
 * the controller's visibility flag by reading the stored point before writing.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.sales_point

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.gardetra.devices.settings.generated.DataRefreshedSalesPointFacadeCallback
import ru.gardetra.devices.settings.generated.ListResultOfSalesPointMapOfStringString
import ru.gardetra.devices.settings.generated.SalesPointFilter
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.TimeZoneInside
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.crud.devices.settings.model.toControllerType
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Реализация [SalesPointCommandWrapper] поверх репозитория точек продаж.
 */
class SalesPointCommandWrapperImpl(
    private val repository: SalesPointRepository,
    override val listCommand: BaseListObservableCommand<PagedListResult<BaseItem<SalesPoint>>, SalesPointFilter, DataRefreshedSalesPointFacadeCallback>
) : SalesPointCommandWrapper {

    /**
     * Папки в результат не входят.
     */
    override fun fetch(company: Int): Observable<List<SalesPoint>> =
        Observable.fromCallable {
            // Each subscription makes its own repository call with a filter that sets only the
            // company.
            repository.list(SalesPointFilter().apply { byCompany = company }).result
                .filter { !it.isFolder }
                .map { it.toAndroidType() }
        }

    override fun getAvailableTimeZones(): Single<List<TimeZoneInside>> =
        Single.fromCallable { repository.availableTimeZones().map { TimeZoneInside(it) } }

    /**
     * Emits at most one id: the first point in list order that has a non-null warehouseId. For
     * warehouse ids [null, 7, 9] it emits 7; if there are none, it completes without a value.
     */
    override fun getWarehouseIdSynchronously(company: Int): Observable<Long> =
        fetch(company).concatMap { salesPoints ->
            Observable.fromIterable(salesPoints.mapNotNull { it.info.warehouseId }.take(1))
        }

    /**
     * Видимость точки у контроллера сохраняется прежней.
     */
    override fun update(salesPoint: SalesPoint): Observable<SalesPoint> =
        Observable.fromCallable {
            // If the repository cannot read the point, visibility defaults to true.
            val visible = repository.read(salesPoint.id)?.isVisible ?: true
            // The written point is converted back, so the caller gets the point the controller
            // returned.
            repository.update(salesPoint.toControllerType(visible)).toAndroidType()
        }

    /**
     * Read from the repository on each access; nothing is cached here.
     */
    override val filterHashCode: String
        get() = repository.lastFilterHash

    /**
     * Volatile because list and refresh may run on one thread while readers run on another.
     */
    @Volatile
    override var breadCrumbsParentFolderItem: Pair<String, String>? = null
        private set

    override val breadCrumbsListCommand =
        BaseListObservableCommand(
            object : BaseListRepository<ListResultOfSalesPointMapOfStringString, SalesPointFilter, DataRefreshedSalesPointFacadeCallback> {
                // also runs only after list returns, so a failing request leaves the previous
                // folder value unchanged.
                override fun list(filter: SalesPointFilter) =
                    repository.list(filter).also { updateParentFolder(filter) }

                override fun refresh(filter: SalesPointFilter) =
                    repository.refresh(filter).also { updateParentFolder(filter) }

                // Refresh events are passed through without updating the folder value.
                override fun subscribeDataRefreshedEvent(callback: DataRefreshedSalesPointFacadeCallback): Subscription =
                    repository.subscribeDataRefreshedEvent(callback)
            },
            Function<ListResultOfSalesPointMapOfStringString, PagedListResult<BaseItem<SalesItem>>> { rawList ->
                val points = SalesPointListMapper().apply(rawList)
                // Items are re-wrapped as BaseItem<SalesItem>, keeping each item's type and data,
                // and haveMore is kept.
                PagedListResult(points.dataList.map { BaseItem<SalesItem>(it.type, it.data) }, points.haveMore)
            }
        )

    private fun updateParentFolder(filter: SalesPointFilter) {
        val folder = filter.byFolder
        // A null or empty byFolder clears the value. Otherwise the folder is read: a top-level
        // folder with a null parent gives Pair("", name), and a folder that cannot be read gives
        // null.
        breadCrumbsParentFolderItem =
            if (folder.isNullOrEmpty()) null
            else repository.read(folder)?.let { Pair(it.parentFolderId ?: "", it.name) }
    }
}
