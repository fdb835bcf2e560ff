package ru.gardetra.sbis.business.business_retail.domain.shift_list

import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.BaseShiftInfo
import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.ShiftSalesHeader

/** Список смен с итогами. */
data class ShiftListResult(
    val items: List<BaseShiftInfo>,
    val header: ShiftSalesHeader?,
    val haveMore: Boolean
)
