package ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list

import java.util.ArrayList

import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.pricing.generated.AvailablePricelistFilter
import ru.gardetra.sbis.pricing.generated.AvailablePricelistModel
import ru.gardetra.sbis.pricing.generated.DataRefreshedAvailablePricelistFacadeCallback
import ru.gardetra.sbis.pricing.generated.ListResultOfAvailablePricelistModelMapOfStringString

/**
 * Интерфейс репозитория для работы со списком доступных прайс-листов
 */
interface AvailablePriceListRepository :
    BaseListRepository<ListResultOfAvailablePricelistModelMapOfStringString,
            AvailablePricelistFilter,
            DataRefreshedAvailablePricelistFacadeCallback> {
    /**
     * Обновить список прайс-листов
     * @param id - Идентификатор
     * @param pricesList - Список прайс-листов
     */
    fun updateLinks(id: Long, pricesList: ArrayList<AvailablePricelistModel>)
}
