package ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list

import java.io.Serializable

import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.AnchorPositionQueryBuilder
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter
import ru.gardetra.sbis.pricing.generated.AvailablePricelistFilter
import ru.gardetra.sbis.pricing.generated.Navigation

/**
 * Фильтр для получения списка доступных прайс-листов
 */
class AvailablePriceListFilter : ListFilter(), Serializable {

    /**
     * Создание объекта построения фильтра в списке доступных прайс-листов
     */
    override fun queryBuilder(): ListFilter.Builder<*, *> =
        AvailablePriceListFilterBuilder().searchQuery(mSearchQuery)

    /**
     * Класс построения фильтра в списке доступных прайс-листов
     */
    class AvailablePriceListFilterBuilder : AnchorPositionQueryBuilder<Any, AvailablePricelistFilter>() {
        /**
         * идентификатор склада
         */
        var warehouseId: Long = 0
        /**
        * размер страницы
        */
        var pageSize: Int = 1000

        // A null search query is sent as an empty string. Unless they are set before build(),
        // warehouseId stays 0 and the page size stays 1000, e.g. Navigation(0, 1000).
        override fun build(): AvailablePricelistFilter =
            AvailablePricelistFilter(
                mSearchQuery ?: "",
                Navigation(0, pageSize),
                warehouseId
            )
    }
}
