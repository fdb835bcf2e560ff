/*
 * Custom View that paints column data and then line data onto its canvas. Each data set is scaled
 * vertically so that its own largest value reaches the top edge and zero sits on the bottom edge.
 * Assigning either property schedules a redraw. onDraw draws whichever sets are non-null, columns
 * first, so lines lie over them. Both passes share one Paint and switch its style and color as
 * they go.
 */
package ru.gardetra.sbis.business.business_chart.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import ru.gardetra.sbis.business.business_chart.ui.model.column.ColumnChartData
import ru.gardetra.sbis.business.business_chart.ui.model.line.LineChartData

/**
 * График: столбцы [columnData] и линии [lineData], как они даны, в масштабе наибольшего значения.
 */
class ChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var columnData: ColumnChartData? = null
        set(value) {
            field = value
            // invalidate() schedules onDraw, so setting null removes that layer on the next draw.
            invalidate()
        }

    var lineData: LineChartData? = null
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        columnData?.let { drawColumns(canvas, it) }
        lineData?.let { drawLines(canvas, it) }
    }

    /** Части столбца рисуются от оси по порядку, следующая поверх предыдущей. */
    private fun drawColumns(canvas: Canvas, data: ColumnChartData) {
        // The height scale is the largest sub-column value over all columns. If there are no
        // sub-columns, or the maximum is zero or negative, nothing is drawn, which also avoids
        // dividing by zero.
        val maxValue = data.columns.flatMap { it.subColumns }.maxOfOrNull { it.value }?.takeIf { it > 0 } ?: return
        // Maps chart units, in which positions and widths are given, to pixels: view width divided
        // by data.chartWidth.
        val scaleX = width / data.chartWidth
        paint.style = Paint.Style.FILL
        data.columns.forEach { column ->
            val left = ((column.position - data.columnWidth / 2) * scaleX).toFloat()
            // A column spans its centre position plus and minus half the column width in chart
            // units, and is scaled afterwards.
            val right = ((column.position + data.columnWidth / 2) * scaleX).toFloat()
            column.subColumns.forEach { subColumn ->
                paint.color = subColumn.color
                // Each part is a filled rectangle from its value's height down to the bottom edge.
                // Parts are drawn in list order, so a smaller later part shows on top of a larger
                // earlier one.
                canvas.drawRect(left, (height * (1 - subColumn.value / maxValue)).toFloat(), right, height.toFloat(), paint)
            }
        }
    }

    private fun drawLines(canvas: Canvas, data: LineChartData) {
        // Uses the same empty and non-positive guard as the columns, taken over every point of
        // every line.
        val maxValue = data.yValues.flatMap { it.yValues }.maxOrNull()?.takeIf { it > 0 } ?: return
        // The width is divided by the point count minus one, counting at least two. For example, 5
        // x values on a 400-pixel view give a step of 100, and a single value gives a step equal
        // to the width.
        val stepX = width / data.xValue.size.coerceAtLeast(2).minus(1).toFloat()
        paint.style = Paint.Style.STROKE
        data.yValues.forEach { line ->
            val path = Path()
            line.yValues.forEachIndexed { i, value ->
                val x = line.xValue[i] * stepX
                val y = (height * (1 - value / maxValue)).toFloat()
                // The first point starts the path, and each later point joins it with a straight
                // segment.
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            paint.color = line.color
            canvas.drawPath(path, paint)
        }
    }
}
