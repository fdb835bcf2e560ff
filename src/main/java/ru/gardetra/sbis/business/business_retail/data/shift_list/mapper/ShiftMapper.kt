/*
 * Maps one ShiftListInfo row to one of two BaseShiftInfo shapes: a Shift for a single numbered
 * shift when a day or a single point is requested, otherwise a ShiftsForDay summary. The caller
 * sets folderId and period before apply, and isForADay reads them. They keep their values across
 * calls, so one instance maps every row under the last values set. Missing counts and sums fall
 * back to zero, and money values are converted to Double.
 */
package ru.gardetra.sbis.business.business_retail.data.shift_list.mapper

import android.content.Context

import java.util.Date

import javax.inject.Inject

import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.BaseShiftInfo
import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.Shift
import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.ShiftsForDay
import ru.gardetra.sbis.business.common.ui.utils.findTime
import ru.gardetra.sbis.business.common.ui.utils.formatTime
import ru.gardetra.sbis.business.common.ui.utils.isWeekend
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod
import ru.gardetra.sbis.mobile.ofd_reports.generated.ShiftListInfo

/**
 * Маппер сущности, содержащей информацию о смене на кассе / о дне продаж на кассе.
 */
class ShiftMapper @Inject constructor(context: Context) :
    BaseModelMapper<ShiftListInfo, BaseShiftInfo>(context) {

    var folderId: String? = null
    var period: DatePeriod? = null

    private fun ShiftListInfo.createShift(): Shift =
        Shift(
            shift?.toString().orEmpty(),
            closedWTZ.isNullOrBlank(),
            openedWTZ.orEmpty(),
            closedWTZ.orEmpty(),
            date,
            shiftCount ?: 0,
            revenue?.toDouble() ?: 0.0,
            revenueCount ?: 0,
            payCash?.toDouble() ?: 0.0,
            payBank?.toDouble() ?: 0.0,
            paySalary?.toDouble() ?: 0.0
        )

    private fun ShiftListInfo.createShiftsForDay(): ShiftsForDay {
        val opened: String
        val isOpen: Boolean
        // An open row takes its time from the opening timestamp, falling back to the formatted row
        // date; a closed row uses the closing timestamp instead.
        if (closedWTZ.isNullOrBlank()) {
            opened = openedWTZ ?: date?.formatTime().orEmpty()
            isOpen = true
        } else {
            opened = closedWTZ.orEmpty()
            isOpen = false
        }
        val openingTime = opened.findTime()
        val isSpecificShift = shift != null
        // Rows without a shift number are named by shiftId instead.
        val shiftName = if (isSpecificShift) shift.toString() else shiftId.toString()
        val isWeekend = date?.isWeekend() ?: false
        return ShiftsForDay(
            shiftName,
            isSpecificShift,
            date ?: Date(),
            shiftCount ?: 0,
            isOpen,
            isWeekend,
            openingTime,
            revenue?.toDouble() ?: 0.0,
            revenueCount ?: 0,
            payCash?.toDouble() ?: 0.0,
            payBank?.toDouble() ?: 0.0,
            paySalary?.toDouble() ?: 0.0
        )
    }

    /**
     * true, если запрошены данные чеков или смен за день.
     */
    private val isForADay: Boolean
        get() {
            // e.g. a blank folderId with a multi-day period gives false; any non-blank folderId
            // gives true whatever the period.
            val isOnePoint = folderId.orEmpty().isNotBlank()
            val isOneDay = period?.isSpecificDay ?: false
            return isOnePoint || isOneDay
        }

    override fun apply(record: ShiftListInfo): BaseShiftInfo =
        when {
            // Only a row carrying a shift number becomes a Shift, and only in day mode; every
            // other row becomes ShiftsForDay.
            isForADay && record.shift != null -> record.createShift()
            else -> record.createShiftsForDay()
        }
}
