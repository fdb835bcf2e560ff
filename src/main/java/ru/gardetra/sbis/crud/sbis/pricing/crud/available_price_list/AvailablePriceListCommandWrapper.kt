package ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list

import io.reactivex.Completable

import java.util.ArrayList

import ru.gardetra.sbis.crud.sbis.pricing.model.AvailablePriceList
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.pricing.generated.AvailablePricelistFilter
import ru.gardetra.sbis.pricing.generated.AvailablePricelistModel
import ru.gardetra.sbis.pricing.generated.DataRefreshedAvailablePricelistFacadeCallback

/**
 * Интерфейс для оберток-интеракторов
 * взаимодействия с командами списка доступных прайс-листов.
 */
interface AvailablePriceListCommandWrapper {

    /**
     * Команда получения списка доступных прайс-листов
     */
    val listCommand: BaseListObservableCommand<PagedListResult<AvailablePriceList>, AvailablePricelistFilter, DataRefreshedAvailablePricelistFacadeCallback>

    /**
     * Обновить список прайс-листов
     * @param id - Идентификатор
     * @param pricesList - Список прайс-листов
     */
    fun updateLinks(id: Long, pricesList: ArrayList<AvailablePricelistModel>): Completable
}
