/*
 * Reads the shift list for a period. The domain filter's bounds go into the controller's shift
 * list filter, and the facade's getShiftList returns rows with metadata.
 */
package ru.gardetra.sbis.business.business_retail.data.shift_list

import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListFilter
import ru.gardetra.sbis.business.common.domain.repository.CrudReadRepository
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfShiftListInfoMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.ReportsFacade
import ru.gardetra.sbis.mobile.ofd_reports.generated.ShiftListFilter as NativeShiftListFilter

/** Список смен из отчетов контроллера. */
class ShiftListRepository @Inject constructor() :
    CrudReadRepository<ListResultOfShiftListInfoMapOfStringString, NativeShiftListFilter, ShiftListFilter> {

    /**
     * The native filter is imported under an alias because the domain filter has the same simple
     * name. Only the period is carried over.
     */
    override fun createNativeFilter(filter: ShiftListFilter) = NativeShiftListFilter(filter.period.from, filter.period.to)

    override fun read(filter: NativeShiftListFilter): ListResultOfShiftListInfoMapOfStringString =
        ReportsFacade.instance().getShiftList(filter)
}
