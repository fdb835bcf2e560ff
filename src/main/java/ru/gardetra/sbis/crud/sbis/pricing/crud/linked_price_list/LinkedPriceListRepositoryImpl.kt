/*
 * Implements the linked price list repository as a pass-through over one facade, mirroring the
 * available price list repository but with link updates keyed by warehouse.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list

import java.util.ArrayList
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.pricing.generated.DataRefreshedLinkedPricelistFacadeCallback
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFacade
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.LinkedPricelistModel
import ru.gardetra.sbis.pricing.generated.ListResultOfLinkedPricelistModelMapOfStringString

/**
 * Репозиторий связанных прайс-листов поверх фасада контроллера.
 */
class LinkedPriceListRepositoryImpl(private val facade: LinkedPricelistFacade) : LinkedPriceListRepository {

    override fun list(filter: LinkedPricelistFilter): ListResultOfLinkedPricelistModelMapOfStringString =
        facade.list(filter)

    /**
     * Calls the facade's refresh rather than list; both return the same list result type.
     */
    override fun refresh(filter: LinkedPricelistFilter): ListResultOfLinkedPricelistModelMapOfStringString =
        facade.refresh(filter)

    /**
     * The subscription goes back to the caller and is not stored here, so ending it is up to the
     * holder.
     */
    override fun subscribeDataRefreshedEvent(callback: DataRefreshedLinkedPricelistFacadeCallback): Subscription =
        facade.subscribeDataRefreshedEvent(callback)

    /**
     * Sends the price lists to link to the warehouse with this id.
     */
    override fun updateLinks(warehouseId: Long, pricesList: ArrayList<LinkedPricelistModel>) =
        facade.updateLinks(warehouseId, pricesList)
}
