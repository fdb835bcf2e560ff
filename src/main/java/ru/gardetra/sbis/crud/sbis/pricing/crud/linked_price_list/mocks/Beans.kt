/*
 * Serves a warehouse-filtered list from an in-memory collection as test data.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.mocks

import java.util.ArrayList
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.LinkedPricelistModel
import ru.gardetra.sbis.pricing.generated.ListResultOfLinkedPricelistModelMapOfStringString

/**
 * Тестовые данные реестра "Связанные прайс-листы": пустой список в памяти экземпляра.
 */
internal class Beans {

    /**
     * Starts empty and nothing here adds to it, so list always returns an empty result.
     */
    private val mList: MutableList<LinkedPricelistModel> = mutableListOf()

    /**
     * Copies the matches into a new ArrayList, reports no more pages and sends an empty map.
     */
    fun list(filter: LinkedPricelistFilter): ListResultOfLinkedPricelistModelMapOfStringString =
        ListResultOfLinkedPricelistModelMapOfStringString(ArrayList(mList.filter { it.warehouseId == filter.warehouseId }), false, hashMapOf())
}
