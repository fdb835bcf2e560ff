// Stand-in for the native core's binding of a shift list record of the sales reports (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

import java.math.BigDecimal
import java.util.Date

/**
 * Запись списка смен: одна смена или день продаж на кассе.
 *
 * @property shift номер смены, null у дня с несколькими сменами.
 * @property shiftId идентификатор записи; у дня — его дата, dd.MM.yyyy.
 * @property openedWTZ время открытия, yyyy-MM-dd HH:mm:ssZ.
 * @property closedWTZ время закрытия, пусто у открытой смены.
 */
data class ShiftListInfo(
    val shift: Long?,
    val shiftId: String?,
    val openedWTZ: String?,
    val closedWTZ: String?,
    val date: Date?,
    val shiftCount: Int?,
    val revenue: BigDecimal?,
    val revenueCount: Int?,
    val payCash: BigDecimal?,
    val payBank: BigDecimal?,
    val paySalary: BigDecimal?
)
