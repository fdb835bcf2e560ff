package ru.gardetra.sbis.business.business_chart.ui.model.revenue

import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/**
 * Сводка выручки.
 *
 * @property currentIndicators по сегодняшний день текущего периода и столько же дней прошлого.
 * @property totalIndicators за периоды целиком.
 */
data class RevenueSummary(
    val currentPeriod: DatePeriod,
    val currentIndicators: IncomingIndicators,
    val totalIndicators: IncomingIndicators
)
