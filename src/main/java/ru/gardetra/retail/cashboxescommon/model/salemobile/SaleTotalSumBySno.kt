package ru.gardetra.retail.cashboxescommon.model.salemobile

import java.math.BigDecimal

/** Сумма продажи по системе налогообложения [taxSystemCode]. */
data class SaleTotalSumBySno(val taxSystemCode: Int, val saleTotalSum: BigDecimal)
