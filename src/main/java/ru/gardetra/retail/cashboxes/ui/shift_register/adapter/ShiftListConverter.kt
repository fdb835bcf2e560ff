package ru.gardetra.retail.cashboxes.ui.shift_register.adapter

import java.util.Calendar
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmGroupModel

/**
 * Список смен по дням. Смены ККТ рабочего места относятся к одной точке продаж,
 * поэтому в дне одна группа точки.
 */
fun convertToShiftList(groups: List<ShiftKkmGroupModel>): List<ShiftListItem> =
    groups.map { group ->
        val shifts = group.shifts.mapTo(mutableListOf<ShiftListItem>()) { ShiftListItem.StandAloneShift(it) }
        ShiftListItem.GroupedByDayShift(
            group.date,
            isHoliday(group.date.time),
            mutableListOf(ShiftListItem.GroupedByPointShift(shifts))
        )
    }

private fun isHoliday(time: Long): Boolean =
    Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_WEEK)
        .let { it == Calendar.SATURDAY || it == Calendar.SUNDAY }
