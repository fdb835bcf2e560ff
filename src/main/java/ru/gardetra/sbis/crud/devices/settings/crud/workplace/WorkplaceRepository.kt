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
}

/**
 * Репозиторий рабочих мест поверх фасада контроллера.
 */
class WorkplaceRepositoryImpl(private val facade: WorkplaceFacade) : WorkplaceRepository {

    override fun list(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString = facade.list(filter)

    override fun refresh(filter: WorkplaceFilter): ListResultOfWorkplaceMapOfStringString = facade.refresh(filter)

    override fun subscribeDataRefreshedEvent(callback: DataRefreshedWorkplaceFacadeCallback): Subscription =
        facade.subscribeDataRefreshedEvent(callback)

    override fun current(): Workplace? = facade.current()
}
