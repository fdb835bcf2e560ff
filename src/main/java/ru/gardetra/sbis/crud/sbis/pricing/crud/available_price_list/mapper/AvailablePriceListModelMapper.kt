/*
 * Converts one AvailablePricelistModel into an AvailablePriceList through the shared map()
 * extension, which is the same conversion the list mapper applies to each item.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list.mapper

import android.content.Context

import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.crud.sbis.pricing.model.AvailablePriceList
import ru.gardetra.sbis.crud.sbis.pricing.model.map
import ru.gardetra.sbis.pricing.generated.AvailablePricelistModel

/**
 * Класс отвечает за преобразование AvailablePricelistModel --> AvailablePriceList
 */
class AvailablePriceListModelMapper(context: Context) :
    BaseModelMapper<AvailablePricelistModel, AvailablePriceList>(context) {

    /**
     * Delegating entirely to map() keeps the conversion rules in one place for both mappers.
     */
    override fun apply(rawData: AvailablePricelistModel): AvailablePriceList =
        rawData.map()
}
