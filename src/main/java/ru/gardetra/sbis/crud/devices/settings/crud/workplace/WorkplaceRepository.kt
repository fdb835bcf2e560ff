/*
 * Declares the workplace operations used by the settings screens, from list paging and refresh
 * events to create, rename, delete, device binding and sales point choice. The implementation
 * forwards each call unchanged to the WorkplaceFacade it is given, returning the controller's
 * Workplace type without conversion or caching.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.workplace

import ru.gardetra.devices.settings.generated.DataRefreshedWorkplaceFacadeCallback
import ru.gardetra.devices.settings.generated.ListResultOfWorkplaceMapOfStringString
import ru.gardetra.devices.settings.generated.Workplace
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.devices.settings.generated.WorkplaceFilter
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Репозиторий рабочих мест.
 */
interface WorkplaceRepository :
    BaseListRepository<ListResultOfWorkplaceMapOfStringString, WorkplaceFilter, DataRefreshedWorkplaceFacadeCallback> {

    /** Рабочее место этого устройства или null. */
    fun current(): Workplace?

    fun create(company: Int, name: String): Workplace

    fun rename(id: Long, name: String): Workplace

    fun delete(id: Long)

    /** Привязать это устройство к рабочему месту [id]. */
    fun bindThisDevice(id: Long): Workplace

    /** Отвязать это устройство от рабочего места [id]. */
    fun unbindThisDevice(id: Long): Workplace

    /** Выбрать точку продаж [salesPoint] рабочего места [id]. */
    fun setSalesPoint(id: Long, salesPoint: String): Workplace
}

/**
 * Репозиторий рабочих мест поверх фасада контроллера.
 */
class WorkplaceRepositoryImpl(private val facade: WorkplaceFacade) : WorkplaceRepository {

    /**
     * List and refresh both pass the filter straight through; any difference between them lies in
     * the facade.
     */
    override fun list(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString = facade.list(filter)

    override fun refresh(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString = facade.refresh(filter)

    override fun subscribeDataRefreshedEvent(callback: DataRefreshedWorkplaceFacadeCallback): Subscription =
        facade.subscribeDataRefreshedEvent(callback)

    /**
     * Null means this device has no workplace; WorkplaceCommandWrapper.fetch turns that into a
     * NoSuchElementException.
     */
    override fun current(): Workplace? = facade.current()

    override fun create(company: Int, name: String): Workplace = facade.create(company, name)

    override fun rename(id: Long, name: String): Workplace = facade.rename(id, name)

    /**
     * Returns nothing, unlike the other changes, which hand back the facade's updated Workplace.
     */
    override fun delete(id: Long) = facade.delete(id)

    /**
     * Bind and unbind act on this device, so only the workplace id is passed.
     */
    override fun bindThisDevice(id: Long): Workplace = facade.bindThisDevice(id)

    override fun unbindThisDevice(id: Long): Workplace = facade.unbindThisDevice(id)

    override fun setSalesPoint(id: Long, salesPoint: String): Workplace = facade.setSalesPoint(id, salesPoint)
}
