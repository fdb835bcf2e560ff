// Stand-in for the native core's binding of the shift list filter (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.util.Date

/**
 * Фильтр смен.
 *
 * @property query часть номера смены.
 * @property fromDate смены, открытые не раньше.
 * @property toDate смены, открытые не позже.
 */
class ShiftKkmFilter(
    var query: String? = null,
    var fromDate: Date? = null,
    var toDate: Date? = null
)
