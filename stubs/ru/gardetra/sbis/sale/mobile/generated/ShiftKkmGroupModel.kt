// Stand-in for the native core's binding of a day's group of shifts (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.util.Date

/**
 * Смены, открытые в один день.
 *
 * @property date начало дня.
 * @property shifts смены дня, новые первыми.
 */
data class ShiftKkmGroupModel(
    val date: Date,
    val shifts: ArrayList<ShiftKkmCardModel>
)
