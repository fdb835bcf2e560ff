package ru.gardetra.sbis.business.business_retail.domain.shift_list.items

/**
 * Строка списка смен: смена или день продаж.
 *
 * @property revenue выручка, @property revenueCount число чеков прихода.
 */
sealed class BaseShiftInfo {
    abstract val revenue: Double
    abstract val revenueCount: Int
    abstract val payCash: Double
    abstract val payBank: Double
    abstract val paySalary: Double
}
