package ru.gardetra.sbis.business.business_retail.domain.shift_list.items

import java.util.Date

/**
 * День продаж на кассе: его смены вместе.
 *
 * @property isSpecificShift за день одна смена, [name] — ее номер.
 * @property openingTime время открытия открытой смены или закрытия последней.
 */
data class ShiftsForDay(
    val name: String,
    val isSpecificShift: Boolean,
    val date: Date,
    val shiftCount: Int,
    val isOpen: Boolean,
    val isWeekend: Boolean,
    val openingTime: String,
    override val revenue: Double,
    override val revenueCount: Int,
    override val payCash: Double,
    override val payBank: Double,
    override val paySalary: Double
) : BaseShiftInfo()
