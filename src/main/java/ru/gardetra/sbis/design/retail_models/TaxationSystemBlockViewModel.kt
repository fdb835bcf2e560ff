package ru.gardetra.sbis.design.retail_models

import java.math.BigDecimal

/** Сумма продажи по одной системе налогообложения. */
data class SaleTaxationSystemData(val shortName: String, val type: UiTaxSystemCode, val sum: BigDecimal)

/** Блок сумм продажи по системам налогообложения. */
data class TaxationSystemBlockViewModel(val items: List<SaleTaxationSystemData>)
