package ru.gardetra.retail.sale_register.discounts.data

import java.math.BigDecimal
import ru.gardetra.sbis.retail_decl.cashboxes.DiscountInfo

/** Скидки продажи: общая сумма и назначенные скидки. */
data class TotalDiscountInfo(val totalDiscount: BigDecimal, val assignedDiscounts: List<DiscountInfo>)
