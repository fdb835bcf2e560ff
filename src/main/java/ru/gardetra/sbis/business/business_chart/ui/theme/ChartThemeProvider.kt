/*
 * Builds one fixed set of chart colors from theme resources when it is constructed and exposes it
 * as chartColorsProvider; the ResourceProvider is used only inside the initializer and is not
 * kept.
 */
package ru.gardetra.sbis.business.business_chart.ui.theme

import javax.inject.Inject
import ru.gardetra.sbis.business.business_chart.R
import ru.gardetra.sbis.common.util.ResourceProvider

/** Цвета графиков из ресурсов темы. */
class ChartThemeProvider @Inject constructor(resourceProvider: ResourceProvider) {

    /**
     * Eight colors come from six resources. Each line color reuses its period's primary column
     * resource, so a period's line always matches its primary column, while the area fills have
     * their own resources.
     */
    val chartColorsProvider = ChartColorsProvider(
        currentPeriodColumnPrimaryColor = resourceProvider.getColor(R.color.chart_current_primary),
        currentPeriodColumnSecondaryColor = resourceProvider.getColor(R.color.chart_current_secondary),
        previousPeriodColumnPrimaryColor = resourceProvider.getColor(R.color.chart_previous_primary),
        previousPeriodColumnSecondaryColor = resourceProvider.getColor(R.color.chart_previous_secondary),
        currentPeriodLineColor = resourceProvider.getColor(R.color.chart_current_primary),
        currentPeriodAreaColor = resourceProvider.getColor(R.color.chart_current_area),
        previousPeriodLineColor = resourceProvider.getColor(R.color.chart_previous_primary),
        previousPeriodAreaColor = resourceProvider.getColor(R.color.chart_previous_area)
    )
}
