/*
 * Implements the linked price-list command wrapper by exposing the injected list command as is and
 * by running link updates through the repository inside an Rx Completable. The repository call is
 * deferred until subscription, and the scheduler transformer inherited from BaseInteractor is
 * applied to it.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list

import io.reactivex.Completable

import ru.gardetra.sbis.crud.sbis.pricing.model.LinkedPriceList
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.pricing.generated.DataRefreshedLinkedPricelistFacadeCallback
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.LinkedPricelistModel

/**
 * Реализация интерфейса [LinkedPriceListCommandWrapper].
 *
 * @constructor
 *
 * @param repository Репозиторий.
 * @param listCommand Команда загрузки данных для составного представления контроллера.
 */
class LinkedPriceListCommandWrapperImpl(val repository: LinkedPriceListRepository,
                                        override val listCommand: BaseListObservableCommand<PagedListResult<LinkedPriceList>,
                                                LinkedPricelistFilter, DataRefreshedLinkedPricelistFacadeCallback>)
    : BaseInteractor(), LinkedPriceListCommandWrapper {

    /**
     * fromCallable runs updateLinks on each subscription rather than when this method is called,
     * and an exception from the repository reaches subscribers as onError.
     */
    override fun updateLinks(warehouseId: Long, pricesList: ArrayList<LinkedPricelistModel>): Completable =
        Completable.fromCallable { repository.updateLinks(warehouseId, pricesList) }
            .compose(completableBackgroundSchedulers)
}
