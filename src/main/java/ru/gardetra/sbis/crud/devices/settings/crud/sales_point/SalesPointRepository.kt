/*
 * Declares sales point data access and implements it by forwarding each call to SalesPointFacade.
 * Besides forwarding, the implementation remembers a hash of the filter used by the last
 * successful list or refresh call, which callers read as lastFilterHash.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.sales_point

import ru.gardetra.devices.settings.generated.DataRefreshedSalesPointFacadeCallback
import ru.gardetra.devices.settings.generated.ListResultOfSalesPointMapOfStringString
import ru.gardetra.devices.settings.generated.SalesPoint
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.SalesPointFilter
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Репозиторий точек продаж.
 */
interface SalesPointRepository :
    BaseListRepository<ListResultOfSalesPointMapOfStringString, SalesPointFilter, DataRefreshedSalesPointFacadeCallback> {

    fun read(id: String): SalesPoint?

    fun update(salesPoint: SalesPoint): SalesPoint

    fun availableTimeZones(): List<String>

    /** Хеш фильтра последнего запроса списка. */
    val lastFilterHash: String
}

/**
 * Репозиторий точек продаж поверх фасада контроллера.
 */
class SalesPointRepositoryImpl(private val facade: SalesPointFacade) : SalesPointRepository {

    /**
     * Volatile so a hash written by a list call on a background thread is seen by readers on other
     * threads; it keeps its initial value until the first successful request.
     */
    @Volatile
    override var lastFilterHash: String = ""
        private set

    /**
     * also runs only after facade.list returns, so a failing request keeps the previous hash.
     */
    override fun list(filter: SalesPointFilter): ListResultOfSalesPointMapOfStringString =
        facade.list(filter).also { lastFilterHash = filter.hash() }

    override fun refresh(filter: SalesPointFilter): ListResultOfSalesPointMapOfStringString =
        facade.refresh(filter).also { lastFilterHash = filter.hash() }

    override fun subscribeDataRefreshedEvent(callback: DataRefreshedSalesPointFacadeCallback): Subscription =
        facade.subscribeDataRefreshedEvent(callback)

    override fun read(id: String): SalesPoint? = facade.read(id)

    override fun update(salesPoint: SalesPoint): SalesPoint = facade.update(salesPoint)

    override fun availableTimeZones(): List<String> = facade.availableTimeZones()

    /**
     * Hashes the four filter fields as a list, so equal fields always give the same string, e.g.
     * company 5, root folder, no name, visible only; different filters can still collide.
     */
    private fun SalesPointFilter.hash(): String =
        listOf(byCompany, byFolder, byName, byVisible).hashCode().toString()
}
