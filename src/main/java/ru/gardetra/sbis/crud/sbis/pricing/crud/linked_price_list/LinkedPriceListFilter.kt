package ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list

import java.io.Serializable

import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.AnchorPositionQueryBuilder
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.Navigation

/**
 * Класс модели данных для фильтрации данных реестра "Связанные прайс-листы".
 *
 * @property warehouseId Идентификатор склада. Обязательная.
 * @property page Номер страницы. Обязательная.
 * @property pageSize Размер страницы. Обязательная.
 */
class LinkedPriceListFilter : ListFilter(), Serializable {
    /**
     * The defaults are only starting values. The doc marks all three as required, so warehouseId
     * in particular must be set before queryBuilder is called.
     */
    var warehouseId: Long = 0L
    var page: Int = 0
    var pageSize: Int = 50

    override fun queryBuilder(): Builder<*, *> {
        // The builder copies the current values, so changing this filter later needs a new
        // builder.
        return LinkedPriceListFilterBuilder(warehouseId, page, pageSize).searchQuery(mSearchQuery)
    }

    /**
     * Билдер фильтра [LinkedPricelistFilter]. Для сборки используются: [ListFilter.mSearchQuery].
     */
    class LinkedPriceListFilterBuilder(private val warehouseId: Long, private val page: Int, private val pageSize: Int) :
            AnchorPositionQueryBuilder<Any, LinkedPricelistFilter>() {

        override fun build(): LinkedPricelistFilter {

            // A null search query becomes an empty string. The last argument is always null here.
            return LinkedPricelistFilter(warehouseId, mSearchQuery ?: "", Navigation(page, pageSize), null)
        }
    }
}
