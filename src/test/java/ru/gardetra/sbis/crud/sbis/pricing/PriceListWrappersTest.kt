/*
 * Reads the available and the linked price lists through their command wrappers and checks names,
 * link flags, search, paging and a warehouse with nothing linked. Each wrapper sits on a
 * repository over the facade instance and a BaseListObservableCommand with a list mapper. The
 * helpers build a filter, run listCommand.list and block for the first emission.
 */
package ru.gardetra.sbis.crud.sbis.pricing

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list.AvailablePriceListCommandWrapperImpl
import ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list.AvailablePriceListFilter
import ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list.AvailablePriceListRepositoryImpl
import ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list.mapper.AvailablePriceListModelListMapper
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListCommandWrapperImpl
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListFilter
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListRepositoryImpl
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.mapper.LinkedPriceListModelListMapper
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.pricing.generated.AvailablePricelistFacade
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFacade

/** The price list wrappers read the available and the linked price lists through their filters. */
@RunWith(RobolectricTestRunner::class)
class PriceListWrappersTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The same repository instance goes to both the wrapper and its list command.
     */
    private val available = AvailablePriceListRepositoryImpl(AvailablePricelistFacade.instance()).let {
        AvailablePriceListCommandWrapperImpl(it, BaseListObservableCommand(it, AvailablePriceListModelListMapper(context)))
    }

    private val linked = LinkedPriceListRepositoryImpl(LinkedPricelistFacade.instance()).let {
        LinkedPriceListCommandWrapperImpl(it, BaseListObservableCommand(it, LinkedPriceListModelListMapper(context)))
    }

    /**
     * searchQuery returns the base builder type, so the result is cast back to the
     * available-price-list builder before warehouseId can be set; only the data list of the first
     * emission is returned.
     */
    private fun availableFor(warehouse: Long, search: String? = null) = available.listCommand.list(
        (AvailablePriceListFilter().queryBuilder().searchQuery(search) as AvailablePriceListFilter.AvailablePriceListFilterBuilder)
            .apply { warehouseId = warehouse }.build()
    ).blockingFirst().dataList

    /**
     * Here warehouse, page and page size are set on the filter before the query builder is made,
     * and the built query is cast to the generated filter type. Unlike availableFor, the whole
     * result is returned so that haveMore can be checked.
     */
    private fun linkedTo(warehouse: Long, page: Int = 0, pageSize: Int = 50, search: String? = null) = linked.listCommand.list(
        LinkedPriceListFilter().apply { warehouseId = warehouse; this.page = page; this.pageSize = pageSize }
            .queryBuilder().searchQuery(search).build() as ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
    ).blockingFirst()

    @Test
    fun `the available and linked price lists are read with their filters`() {
        val all = availableFor(2)
        assertEquals(listOf("Розничные цены", "Оптовые цены", "Акция выходного дня"), all.map { it.name })
        // The weekend promotion is available to warehouse 2 but not linked to it.
        assertEquals(listOf(true, true, false), all.map { it.isLinked })
        // The search "опт" keeps only the wholesale list.
        assertEquals(listOf("Оптовые цены"), availableFor(2, "опт").map { it.name })

        // The linked lists are exactly the two flagged isLinked above, in the same order.
        assertEquals(listOf("Розничные цены", "Оптовые цены"), linkedTo(2).dataList.map { it.name })
        val firstPage = linkedTo(2, page = 0, pageSize = 1)
        // With one item per page, page 0 holds the retail list, and haveMore is true because the
        // wholesale list remains.
        assertEquals(listOf("Розничные цены") to true, firstPage.dataList.map { it.name } to firstPage.haveMore)
        assertEquals(listOf("Оптовые цены"), linkedTo(2, search = "опт").dataList.map { it.name })
        // Warehouse 3 has nothing linked, so the result is an empty list rather than a failure.
        assertEquals(emptyList<String>(), linkedTo(3).dataList.map { it.name })
    }
}
