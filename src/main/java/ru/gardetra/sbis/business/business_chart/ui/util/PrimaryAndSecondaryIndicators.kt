/*
 * Pairs the indicators drawn as primary sub-columns with those drawn as secondary ones.
 */
package ru.gardetra.sbis.business.business_chart.ui.util

import ru.gardetra.sbis.business.business_chart.ui.model.revenue.IncomingIndicators

data class PrimaryAndSecondaryIndicators(
    val primary: IncomingIndicators,
    val secondary: IncomingIndicators
)
