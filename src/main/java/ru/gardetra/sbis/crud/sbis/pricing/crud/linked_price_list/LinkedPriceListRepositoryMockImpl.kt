/*
 * Implements LinkedPriceListRepository with local mock data: list and refresh both read from a
 * Beans instance, the data-refresh subscription is a stub, and link updates are discarded.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list

import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.mocks.Beans
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.StubSubscription
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.pricing.generated.DataRefreshedLinkedPricelistFacadeCallback
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.LinkedPricelistModel
import ru.gardetra.sbis.pricing.generated.ListResultOfLinkedPricelistModelMapOfStringString

/**
 * Моковая реализация [LinkedPriceListRepository].
 */
class LinkedPriceListRepositoryMockImpl: LinkedPriceListRepository {

    /**
     * Each repository instance creates its own Beans, so mock data is not shared between
     * instances.
     */
    private val mocks: Beans = Beans()

    override fun list(filter: LinkedPricelistFilter):
            ListResultOfLinkedPricelistModelMapOfStringString {
        return mocks.list(filter)
    }

    override fun refresh(filter: LinkedPricelistFilter):
            ListResultOfLinkedPricelistModelMapOfStringString {
        // Refresh returns the same result as list.
        return mocks.list(filter)
    }

    override fun subscribeDataRefreshedEvent(
        callback: DataRefreshedLinkedPricelistFacadeCallback
    ): Subscription {
        // The callback is not stored, so this repository does not invoke it.
        return StubSubscription.stub()
    }

    override fun updateLinks(warehouseId: Long, pricesList: ArrayList<LinkedPricelistModel>) {
        // do nothing
    }
}
