// Stand-in for the native core's binding of the parameters of a sale's last recalculation (the core is not here): the
// discount card whose discount the recalculation put on the positions.
package ru.gardetra.sbis.retail_presto.g

import java.math.BigDecimal

/** Параметры последнего пересчета продажи: дисконтная карта и ее скидка, процентов. */
class RecalcParams(val discountCardNumber: String? = null, val discountPercent: BigDecimal = BigDecimal.ZERO)
