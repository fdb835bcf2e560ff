package ru.gardetra.sbis.business.business_chart.ui.util

import androidx.annotation.DimenRes
import ru.gardetra.sbis.business.business_chart.R

/** Центр столбца прошлого периода на диаграмме сравнения периодов. */
@DimenRes
val PREV_COLUMN_POS = R.dimen.chart_prev_column_pos

/** Центр столбца текущего периода. */
@DimenRes
val CURRENT_COLUMN_POS = R.dimen.chart_current_column_pos

/** Ширина диаграммы сравнения периодов. */
@DimenRes
val COLUMN_CHART_WIDTH = R.dimen.chart_column_chart_width
