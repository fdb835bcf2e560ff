package ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list

import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.pricing.generated.DataRefreshedLinkedPricelistFacadeCallback
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.LinkedPricelistModel
import ru.gardetra.sbis.pricing.generated.ListResultOfLinkedPricelistModelMapOfStringString

/**
 * Репозиторий контроллера списка "Связанные прайс-листы".
 */
interface LinkedPriceListRepository : BaseListRepository<ListResultOfLinkedPricelistModelMapOfStringString,
        LinkedPricelistFilter, DataRefreshedLinkedPricelistFacadeCallback> {

    /**
     * Обновить информацию о прайс-листах, выбранных в реестре "Прайс-листы".
     *
     * @param warehouseId Идентификатор склада.
     * @param pricesList Список выбранных прайс-листов.
     */
    fun updateLinks(warehouseId: Long, pricesList: ArrayList<LinkedPricelistModel>)

}
