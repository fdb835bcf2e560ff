/*
 * Implements the available price list repository by passing every call to one facade held for the
 * object's lifetime and returning the facade's results unchanged.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list

import java.util.ArrayList
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.pricing.generated.AvailablePricelistFacade
import ru.gardetra.sbis.pricing.generated.AvailablePricelistFilter
import ru.gardetra.sbis.pricing.generated.AvailablePricelistModel
import ru.gardetra.sbis.pricing.generated.DataRefreshedAvailablePricelistFacadeCallback
import ru.gardetra.sbis.pricing.generated.ListResultOfAvailablePricelistModelMapOfStringString

/**
 * Репозиторий доступных прайс-листов поверх фасада контроллера.
 */
class AvailablePriceListRepositoryImpl(private val facade: AvailablePricelistFacade) : AvailablePriceListRepository {

    /**
     * list calls the facade's list and refresh calls its refresh; any difference between the two
     * lies in the facade.
     */
    override fun list(filter: AvailablePricelistFilter): ListResultOfAvailablePricelistModelMapOfStringString =
        facade.list(filter)

    override fun refresh(filter: AvailablePricelistFilter): ListResultOfAvailablePricelistModelMapOfStringString =
        facade.refresh(filter)

    /**
     * The repository keeps no reference to the returned subscription, so the caller holds it.
     */
    override fun subscribeDataRefreshedEvent(callback: DataRefreshedAvailablePricelistFacadeCallback): Subscription =
        facade.subscribeDataRefreshedEvent(callback)

    /**
     * Passes the price list models to link with the given id as an ArrayList, the type the facade
     * takes.
     */
    override fun updateLinks(id: Long, pricesList: ArrayList<AvailablePricelistModel>) = facade.updateLinks(id, pricesList)
}
