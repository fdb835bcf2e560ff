// Stand-in for the native core's binding of a sales tree record of the sales reports (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Запись дерева продаж: чек прихода или возврата.
 *
 * @property cloudId номер чека в облаке, null у чека, еще не отправленного.
 * @property revenue сумма; у возврата отрицательная.
 */
data class SalesTreeInfo(
    val id: UUID?,
    val cloudId: Long?,
    val name: String?,
    val date: Date?,
    val revenue: BigDecimal?
)
