/*
 * Builds a shift list result from the rows, the metadata and a more-pages flag. Each row is
 * delegated to a ShiftMapper and the metadata to a ShiftSummaryMapper. setFilter pushes the
 * request's folder and period into both delegates, so it must be called before apply for those
 * values to be used; the delegates keep whatever was set last.
 */
package ru.gardetra.sbis.business.business_retail.data.shift_list.mapper

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListFilter
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListResult
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfShiftListInfoMapOfStringString

/** Маппер списка смен: строки и итоги за период. */
class ShiftListMapper @Inject constructor(
    context: Context,
    private val shiftMapper: ShiftMapper,
    private val summaryMapper: ShiftSummaryMapper
) : BaseModelMapper<ListResultOfShiftListInfoMapOfStringString, ShiftListResult>(context) {

    /** Период и папка запроса нужны обоим мапперам. */
    fun setFilter(filter: ShiftListFilter) {
        shiftMapper.folderId = filter.folderId
        shiftMapper.period = filter.period
        summaryMapper.folderId = filter.folderId
        summaryMapper.period = filter.period
    }

    /**
     * Rows are mapped in order. Null metadata gives a null summary rather than an empty one, and
     * haveMore passes through unchanged.
     */
    override fun apply(from: ListResultOfShiftListInfoMapOfStringString): ShiftListResult =
        ShiftListResult(
            from.result.map(shiftMapper::apply),
            from.metadata?.let(summaryMapper::apply),
            from.haveMore
        )
}
