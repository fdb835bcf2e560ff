/*
 * Turns chart values and revenue summaries into column and line chart models, taking colors from
 * the theme's chart colors provider and sizes and strings from the resource provider. The plain
 * column chart places one column per current value. The compared-periods chart builds two columns,
 * previous and current, each split into secondary and primary parts, and picks the primary
 * indicators by checking whether today falls in the current period. The line chart overlays
 * previous and current series on a shared index axis and merges both periods' labels. Building
 * axis labels changes the axisLabel objects inside the passed ChartValues.
 */
package ru.gardetra.sbis.business.business_chart.ui.util

import androidx.annotation.DimenRes
import java.util.Date
import javax.inject.Inject
import kotlin.math.max
import ru.gardetra.sbis.business.business_chart.R
import ru.gardetra.sbis.business.business_chart.ui.model.AxisLabel
import ru.gardetra.sbis.business.business_chart.ui.model.column.Column
import ru.gardetra.sbis.business.business_chart.ui.model.column.ColumnChartData
import ru.gardetra.sbis.business.business_chart.ui.model.column.SubColumn
import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValues
import ru.gardetra.sbis.business.business_chart.ui.model.line.Line
import ru.gardetra.sbis.business.business_chart.ui.model.line.LineChartData
import ru.gardetra.sbis.business.business_chart.ui.model.revenue.RevenueSummary
import ru.gardetra.sbis.business.business_chart.ui.theme.ChartThemeProvider
import ru.gardetra.sbis.business.business_chart.ui.vm.MonthFormat
import ru.gardetra.sbis.business.common.ui.utils.RoundUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod
import ru.gardetra.sbis.common.util.dateperiod.PeriodType
import ru.gardetra.sbis.common.util.dateperiod.withoutTime

class ChartDataFactory @Inject constructor(
    private val resourceProvider: ResourceProvider,
    themeProvider: ChartThemeProvider
) {
    /**
     * The colors provider is read from the theme once, at construction, and every builder method
     * uses it.
     */
    private val chartColorsProvider = themeProvider.chartColorsProvider

    /**
     * Создать данные для столбчатого графика.
     */
    fun createColumnChartData(values: ChartValues, alignXAxisValuesByColumns: Boolean): ColumnChartData {
        val currentValues = values.currentValues
        // Width equals the number of values, so each column gets one unit; with a column width of
        // 0.6, 0.4 of each unit is left as a gap.
        val chartWidth = currentValues.size.toDouble()
        val columnWidth = 0.6
        // Adding 0.5 puts each column in the middle of its unit; three values give positions 0.5,
        // 1.5 and 2.5 in a width of 3.
        val columns = currentValues.mapIndexed { index, value ->
            Column(
                value = value.value,
                color = chartColorsProvider.currentPeriodColumnPrimaryColor,
                position = index + 0.5
            )
        }
        // Aligned labels sit under the column centers; otherwise they move to the right edge of
        // each unit, e.g. 1.0, 2.0, 3.0.
        val xPositions = if (alignXAxisValuesByColumns) {
            columns.map { it.position }
        } else {
            columns.map { it.position + 0.5 }
        }
        val xLabels = currentValues.map { it.axisLabel }
        // The factor comes from the largest current value, and an empty list falls back to 0.0.
        val maxMoneyFactor = RoundUtils.getFactor(currentValues.map { it.value }.maxByOrNull { it } ?: 0.0, 3)
        // Annotations are shown for every combination of arguments.
        val isAnnotationVisible: (Int, Int, Boolean) -> Boolean =
            { _, _, _ -> true }

        return ColumnChartData(
            columns = columns,
            chartWidth = chartWidth,
            columnWidth = columnWidth,
            isHorizontal = false,
            xPositions = xPositions,
            xLabels = xLabels,
            maxMoneyFactor = maxMoneyFactor,
            isAnnotationVisible = isAnnotationVisible
        )
    }

    /**
     * Создать данные для столбчатой диаграммы, которая показывает соотношение сумм между двумя периодами
     */
    fun createComparedPeriodsColumnChartData(
        revenueSummary: RevenueSummary,
        prevPeriod: DatePeriod,
        currentPeriod: DatePeriod
    ): ColumnChartData {
        // Destructuring takes primary then secondary, following the data class's property order.
        val (primaryModel, secondaryModel) = determinePrimaryAndSecondaryIndicators(revenueSummary)
        // The previous-period column comes first and the current one second; each lists its
        // secondary sub-column before its primary one, in colors that match its period.
        val columns = listOf(
            Column(
                listOf(
                    SubColumn(
                        secondaryModel.prevPeriodMoney,
                        chartColorsProvider.previousPeriodColumnSecondaryColor
                    ),
                    SubColumn(primaryModel.prevPeriodMoney, chartColorsProvider.previousPeriodColumnPrimaryColor)
                ),
                getPxSize(PREV_COLUMN_POS)
            ),
            Column(
                listOf(
                    SubColumn(
                        secondaryModel.currentPeriodMoney,
                        chartColorsProvider.currentPeriodColumnSecondaryColor
                    ),
                    SubColumn(primaryModel.currentPeriodMoney, chartColorsProvider.currentPeriodColumnPrimaryColor)
                ),
                getPxSize(CURRENT_COLUMN_POS)
            )
        )
        // All four sums, both indicator sets for both periods, are gathered so the scale factor
        // covers the largest of them.
        val allMoneyValues = listOf(primaryModel, secondaryModel).flatMap {
            listOf(it.currentPeriodMoney, it.prevPeriodMoney)
        }
        return ColumnChartData(
            columns = columns,
            chartWidth = getPxSize(COLUMN_CHART_WIDTH).toDouble(),
            columnWidth = getPxSize(COLUMN_WIDTH).toDouble(),
            xPositions = columns.map { it.position },
            xLabels = createColumnLabels(prevPeriod, currentPeriod),
            maxMoneyFactor = getColumnChartMaxMoneyFactor(allMoneyValues)
        )
    }

    /**
     * Создать данные для линейного графика
     */
    fun createLineChartData(
        values: ChartValues,
        prevPeriod: DatePeriod,
        currentPeriod: DatePeriod,
        unitFactor: Double,
        showPrediction: Boolean = true
    ): LineChartData {
        //Если значения графика разбиты по дням, убираем первое значение из обоих периодов
        val visibleValues =
            if (prevPeriod.toChartEntryPeriodType() == ChartEntryPeriodType.DAY) values.dropFirst() else values
        // The order is previous then current, so the minor labels and the clickable periods share
        // the same indices.
        val datePeriods = listOf(prevPeriod, currentPeriod)
        val labels = getAxisLabels(visibleValues, currentPeriod.type)
        // Both series are indexed from 0, so the two periods overlay each other on the same x
        // range rather than running one after the other.
        val prevValues = visibleValues.previousValues.map { it.value }
        val yValues = visibleValues.currentValues.map { it.value }
        val prevPeriodLine = Line(
            xValue = prevValues.indices.toList(),
            yValues = prevValues,
            color = chartColorsProvider.previousPeriodLineColor,
            areaColor = chartColorsProvider.previousPeriodAreaColor
        )
        // The prediction start is the index after any shift made by dropFirst.
        val currentPeriodLine = Line(
            xValue = yValues.indices.toList(),
            yValues = yValues,
            backingLineStartIndex = visibleValues.predictionStartIndex,
            color = chartColorsProvider.currentPeriodLineColor,
            areaColor = chartColorsProvider.currentPeriodAreaColor,
            showPrediction = showPrediction
        )
        // The x axis spans the longer series; 30 previous and 31 current values give 0.0 to 30.0.
        // If both are empty, the axis is empty.
        val xValue = listOf(visibleValues.previousValues, visibleValues.currentValues)
            .map { list -> list.indices.toList().map { it.toDouble() } }
            .maxByOrNull { list -> list.size }
            .orEmpty()

        // The clickable periods get a mutable copy of the two periods.
        return LineChartData(
            yValues = listOf(prevPeriodLine, currentPeriodLine),
            xValue = xValue,
            xPositions = labels,
            minorXPositions = datePeriods.map { it.formatDatePeriodForRevenueSummary(resourceProvider = resourceProvider) },
            clickableValues = datePeriods.toMutableList(),
            unitFactor = unitFactor,
            hasActualData = visibleValues.hasActualValues(),
            hasPreviousData = visibleValues.hasPreviousValues()
        )
    }

    /**
     * Only values up to and including the prediction start count as actual; an index of 4 checks
     * the first five values for any non-zero amount.
     */
    private fun ChartValues.hasActualValues(): Boolean =
        currentValues.take(predictionStartIndex + 1).any { value -> value.value != 0.0 }

    /**
     * Any non-zero previous value counts as previous data.
     */
    private fun ChartValues.hasPreviousValues(): Boolean = previousValues.any { value -> value.value != 0.0 }

    /**
     * Определяет основные и второстепенные показатели
     */
    private fun determinePrimaryAndSecondaryIndicators(summary: RevenueSummary): PrimaryAndSecondaryIndicators {
        val currentPeriod = summary.currentPeriod

        //Если сегодняшняя дата содержится в текущем периоде, то показатели за текущий период считается основным
        return if (currentPeriod.contains(Date().withoutTime())) {
            PrimaryAndSecondaryIndicators(summary.currentIndicators, summary.totalIndicators)
        } else {
            PrimaryAndSecondaryIndicators(summary.totalIndicators, summary.currentIndicators)
        }
    }

    private fun createColumnLabels(prevPeriod: DatePeriod, currentPeriod: DatePeriod): List<AxisLabel> =
        listOf(prevPeriod.getLabelForPeriod(), currentPeriod.getLabelForPeriod())

    /**
     * With an empty list the factor is computed from 0.0.
     */
    private fun getColumnChartMaxMoneyFactor(values: List<Double>): Double =
        RoundUtils.getFactor(values.maxOrNull() ?: 0.0)

    private fun DatePeriod.getLabelForPeriod(): AxisLabel {
        // The period label uses abbreviated month names.
        return AxisLabel(formatDatePeriodForRevenueSummary(MonthFormat.ABBREVIATION, resourceProvider))
    }

    private fun getAxisLabels(chartValues: ChartValues, periodType: PeriodType): List<AxisLabel> {
        // Labels are centered for day, quarter and half-year periods; other types keep their
        // current centered value.
        val centeredValueLabels = periodType == PeriodType.DAY ||
            periodType == PeriodType.QUARTER ||
            periodType == PeriodType.HALF_YEAR
        // Built from previousValues. apply changes the axisLabel object each value holds rather
        // than creating a new label.
        var prevValuesLabels: MutableList<AxisLabel> = chartValues.previousValues.map {
            it.axisLabel.apply {
                if (centeredValueLabels) {
                    centered = true
                }
            }
        }.toMutableList()

        // The current labels are changed in place the same way, so after this call the caller's
        // ChartValues holds labels with centered set to true.
        val currentValuesLabels: MutableList<AxisLabel> = chartValues.currentValues.map {
            it.axisLabel.apply {
                if (centeredValueLabels) {
                    centered = true
                }
            }
        }.toMutableList()
        // True only when both lists are non-empty and their first label texts differ.
        val hasOnlyOneAxisLabel = prevValuesLabels.isNotEmpty()
            && currentValuesLabels.isNotEmpty()
            && prevValuesLabels.first().value != currentValuesLabels.firstOrNull()?.value
        // For quarters and half-years, each previous label becomes a new label formatted from
        // chart_compared_periods with the previous text and the current label at the same index,
        // or an empty string if there is none. innerShift is the length of the previous text, so
        // "Q1" gives 2.
        if (hasOnlyOneAxisLabel && (periodType == PeriodType.HALF_YEAR || periodType == PeriodType.QUARTER)) {
            prevValuesLabels = prevValuesLabels.mapIndexed { i, label ->
                AxisLabel(
                    value = resourceProvider.getString(
                        R.string.chart_compared_periods,
                        label.value,
                        currentValuesLabels.getOrNull(i)?.value ?: ""
                    ),
                    isHighlighted = label.isHighlighted,
                    centered = true,
                    innerShift = label.value.lastIndex + 1
                )
            }.toMutableList()
        }
        // Appends the tail of currentValuesLabels (built from currentValues) when it is longer,
        // so every x index has a label. The end index reduces to currentValuesLabels.size; for
        // example, sizes 28 and 31 add the labels at indices 28 to 30.
        val valuesToAdd = when {
            currentValuesLabels.size > prevValuesLabels.size ->
                currentValuesLabels.subList(prevValuesLabels.size, prevValuesLabels.size + (currentValuesLabels.size - prevValuesLabels.size))
            else ->
                emptyList()
        }
        // The result has as many labels as the longer of the two lists.
        return prevValuesLabels + valuesToAdd
    }

    /**
     * The first entry is dropped from both series, and the prediction index moves back by one,
     * never below 0: 5 becomes 4, and 0 stays 0.
     */
    private fun ChartValues.dropFirst(): ChartValues {
        return ChartValues(
            previousValues = previousValues.drop(1),
            currentValues = currentValues.drop(1),
            predictionStartIndex = max(predictionStartIndex - 1, 0),
        )
    }

    /**
     * Gives the granularity of one entry: a day period yields hourly entries, a month period daily
     * ones, and every other type monthly ones. The line chart checks this to decide on dropFirst.
     */
    private fun DatePeriod.toChartEntryPeriodType(): ChartEntryPeriodType =
        when (type) {
            PeriodType.DAY -> ChartEntryPeriodType.HOUR
            PeriodType.MONTH -> ChartEntryPeriodType.DAY
            else -> ChartEntryPeriodType.MONTH
        }

    /**
     * Converts a dimension resource into whole pixels through the resource provider.
     */
    private fun getPxSize(@DimenRes size: Int) =
        resourceProvider.getDimensionPixelSize(size)

    companion object {
        // A dimension resource id, resolved to pixels for the compared-periods column width.
        @DimenRes
        val COLUMN_WIDTH = R.dimen.chart_column_width
    }
}
