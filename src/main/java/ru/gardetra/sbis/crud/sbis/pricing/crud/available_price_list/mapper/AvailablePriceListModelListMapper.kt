/*
 * Turns a server list result of available price-list models into a PagedListResult, converting
 * every item with the same map() extension that the single-item mapper uses.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list.mapper

import android.content.Context

import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.crud.sbis.pricing.model.AvailablePriceList
import ru.gardetra.sbis.crud.sbis.pricing.model.map
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.pricing.generated.ListResultOfAvailablePricelistModelMapOfStringString

/**
 * Класс отвечает за преобразование ListResultOfAvailablePricelistModelMapOfStringString --> PagedListResult<AvailablePriceList>
 */
class AvailablePriceListModelListMapper(context: Context) :
    BaseModelMapper<ListResultOfAvailablePricelistModelMapOfStringString,
            PagedListResult<AvailablePriceList>>(context) {

    override fun apply(rawList: ListResultOfAvailablePricelistModelMapOfStringString):
            PagedListResult<AvailablePriceList> {

        // Item order is kept, and an empty result gives an empty list.
        val list = rawList.result.map { it.map() }
        // haveMore is passed through so that paging knows whether to request another page.
        return PagedListResult(list, rawList.haveMore)
    }
}
