/*
 * Test repository that answers list requests from Beans data and ignores updates and refresh
 * subscriptions.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list

import java.util.ArrayList

import ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list.mocks.Beans
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.StubSubscription
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.pricing.generated.AvailablePricelistFilter
import ru.gardetra.sbis.pricing.generated.AvailablePricelistModel
import ru.gardetra.sbis.pricing.generated.DataRefreshedAvailablePricelistFacadeCallback
import ru.gardetra.sbis.pricing.generated.ListResultOfAvailablePricelistModelMapOfStringString

/**
 * Тестовая реализация репозитория для списка доступных прайс-листов
 */
class AvailablePriceListRepositoryMockImpl : AvailablePriceListRepository {

    /**
     * There is one Beans instance per repository, and every list result comes from it.
     */
    private val mocks = Beans()

    override fun list(filter: AvailablePricelistFilter): ListResultOfAvailablePricelistModelMapOfStringString {
        return mocks.list(filter)
    }

    /**
     * Refresh returns exactly what list returns for the same filter, because both call mocks.list.
     */
    override fun refresh(filter: AvailablePricelistFilter): ListResultOfAvailablePricelistModelMapOfStringString {
        return mocks.list(filter)
    }

    /**
     * The callback is neither stored nor called, so no data-refreshed event ever reaches it.
     */
    override fun subscribeDataRefreshedEvent(callback: DataRefreshedAvailablePricelistFacadeCallback): Subscription {
        return StubSubscription.stub()
    }

    /**
     * Ignores both arguments and touches no state.
     */
    override fun updateLinks(id: Long, pricesList: ArrayList<AvailablePricelistModel>) {
    }
}
