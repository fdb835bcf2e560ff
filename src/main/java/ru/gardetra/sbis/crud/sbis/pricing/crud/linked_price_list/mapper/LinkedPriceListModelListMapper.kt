/*
 * Builds a page of app linked price lists from the controller list result, converting each model
 * with the LinkedPricelistModel map extension.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.mapper

import android.content.Context
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.crud.sbis.pricing.model.LinkedPriceList
import ru.gardetra.sbis.crud.sbis.pricing.model.map
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.pricing.generated.ListResultOfLinkedPricelistModelMapOfStringString

/**
 * Класс отвечает за преобразование ListResultOfLinkedPricelistModelMapOfStringString --> PagedListResult<LinkedPriceList>
 */
class LinkedPriceListModelListMapper(context: Context) :
    BaseModelMapper<ListResultOfLinkedPricelistModelMapOfStringString, PagedListResult<LinkedPriceList>>(context) {

    /**
     * Unlike the refusal-reason list mapper, this copies the has-more flag from the controller
     * result, so paging can continue; the string map part of the result is dropped.
     */
    override fun apply(rawList: ListResultOfLinkedPricelistModelMapOfStringString): PagedListResult<LinkedPriceList> =
        PagedListResult(rawList.result.map { it.map() }, rawList.haveMore)
}
