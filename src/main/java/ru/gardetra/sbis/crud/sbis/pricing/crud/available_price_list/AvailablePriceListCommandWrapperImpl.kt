/*
 * Runs the repository's blocking link update as an Rx Completable, and passes the list command
 * through unchanged from the constructor.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list

import io.reactivex.Completable

import java.util.ArrayList

import ru.gardetra.sbis.crud.sbis.pricing.model.AvailablePriceList
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.pricing.generated.AvailablePricelistFilter
import ru.gardetra.sbis.pricing.generated.AvailablePricelistModel
import ru.gardetra.sbis.pricing.generated.DataRefreshedAvailablePricelistFacadeCallback

/**
 * Обертка для оболочки-интерактора
 * команды получения списка прайс-листов
 * СБиС.Цены
 */
class AvailablePriceListCommandWrapperImpl(
    val repository: AvailablePriceListRepository,
    override val listCommand: BaseListObservableCommand<PagedListResult<AvailablePriceList>, AvailablePricelistFilter, DataRefreshedAvailablePricelistFacadeCallback>
) : BaseInteractor(), AvailablePriceListCommandWrapper {

    override fun updateLinks(id: Long, pricesList: ArrayList<AvailablePricelistModel>): Completable {
        // fromCallable defers the repository call until subscription and repeats it for each
        // subscriber. An exception the call throws arrives as onError, and
        // completableBackgroundSchedulers from BaseInteractor sets where it runs.
        return Completable.fromCallable { repository.updateLinks(id, pricesList) }.compose(
            completableBackgroundSchedulers
        )
    }

}
