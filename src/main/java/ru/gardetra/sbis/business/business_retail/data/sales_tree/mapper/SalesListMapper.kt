/*
 * Turns a server list of sales tree rows into a SalesListResult. Rows whose id passes isNotNil and
 * whose cloudId is set are mapped one by one by the injected SaleMapper. The metadata map becomes
 * a summary through SalesSummaryMapper, and the same filtered rows feed SaleChartDataMapper when
 * chart visualisation is on. Both setters change state that apply reads, so call them before
 * apply.
 */
package ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper

import android.content.Context

import javax.inject.Inject

import ru.gardetra.sbis.business.business_retail.domain.sales_tree.CombinedExtraData
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListResult
import ru.gardetra.sbis.business.common.utils.isNotNil
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfSalesTreeInfoMapOfStringString

/**
 * Маппер простого списка, после маппинга с сервера,
 * в список СБИС моделей.
 */
class SalesListMapper @Inject constructor(
    context: Context,
    private val summaryMapper: SalesSummaryMapper,
    private val chartMapper: SaleChartDataMapper,
    private val mapper: SaleMapper
) : BaseModelMapper<ListResultOfSalesTreeInfoMapOfStringString, SalesListResult>(context) {

    /**
     * Read only in apply; while false the extra data carries no chart part.
     */
    private var visualizeOnChart = false

    /**
     * Установить, что проданы продукты, а не чеки
     */
    fun setAsProductSales(productSales: Boolean) {
        // Forwards straight to the shared SaleMapper, so it changes how every later apply maps
        // rows.
        mapper.isProductSales = productSales
    }

    /**
     * Указать необходимость визуализации продаж на диаграммах
     */
    fun setVisualisationSales(visualisation: Boolean) {
        visualizeOnChart = visualisation
    }

    override fun apply(rawList: ListResultOfSalesTreeInfoMapOfStringString): SalesListResult {
        // An empty metadata map counts as absent, so neither a summary nor extra data is built.
        val header = rawList.metadata?.takeIf { it.isNotEmpty() }
        val filteredList = rawList.result
            .filter { sale -> sale.id?.isNotNil() == true && sale.cloudId != null }
            .filterNotNull()
        val salesList = filteredList.map(mapper::apply)
        val headerInfo = header?.let(summaryMapper::apply)
        // Extra data exists only when there is a header; e.g. metadata present and
        // visualizeOnChart false gives CombinedExtraData(summary, null).
        val extraData = headerInfo?.run {
            CombinedExtraData(this, if (visualizeOnChart) chartMapper.apply(filteredList) else null)
        }
        return SalesListResult(salesList, extraData, rawList.haveMore)
    }
}
