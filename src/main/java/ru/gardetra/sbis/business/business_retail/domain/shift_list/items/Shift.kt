package ru.gardetra.sbis.business.business_retail.domain.shift_list.items

import java.util.Date

/**
 * Одна смена на кассе.
 *
 * @property opened время открытия, @property closed время закрытия (пусто у открытой).
 */
data class Shift(
    val name: String,
    val isOpen: Boolean,
    val opened: String,
    val closed: String,
    val date: Date?,
    val shiftCount: Int,
    override val revenue: Double,
    override val revenueCount: Int,
    override val payCash: Double,
    override val payBank: Double,
    override val paySalary: Double
) : BaseShiftInfo()
