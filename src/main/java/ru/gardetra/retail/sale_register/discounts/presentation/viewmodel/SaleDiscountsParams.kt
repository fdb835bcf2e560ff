package ru.gardetra.retail.sale_register.discounts.presentation.viewmodel

import java.math.BigDecimal
import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.sbis.design.retail_models.BonusValues

/** Параметры экрана скидок продажи. */
data class SaleDiscountsParams(
    val discounts: TotalDiscountInfo,
    val bonuses: BonusValues?,
    val client: Client?,
    val totalPrice: BigDecimal
)
