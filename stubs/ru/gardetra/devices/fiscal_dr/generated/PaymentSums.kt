// Stand-in for the native core's binding of the fiscal drive's payment sums (the core is not here).
package ru.gardetra.devices.fiscal_dr.generated

import java.math.BigDecimal

/** Безналичные суммы чека по видам. */
class EcashSubSums {
    var bankCardSum: BigDecimal = BigDecimal.ZERO
}

/** Суммы оплаты чека по видам расчета; [paymentType] - признак способа расчета. */
class PaymentSums {
    var cashTotalSum: BigDecimal = BigDecimal.ZERO
    val ecashSubSums = EcashSubSums()
    var prepaidSum: BigDecimal = BigDecimal.ZERO
    var creditSum: BigDecimal = BigDecimal.ZERO
    var paymentType: Short = 0
}
