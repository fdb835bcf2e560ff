package ru.gardetra.sbis.business.business_chart.ui.model.revenue

/** Выручка текущего периода и прошлого за такой же срок. */
data class IncomingIndicators(val currentPeriodMoney: Double, val prevPeriodMoney: Double)
