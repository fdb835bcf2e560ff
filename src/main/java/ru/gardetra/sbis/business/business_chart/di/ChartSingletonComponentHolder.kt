/*
 * Exposes the chart singleton component through a read-only property for callers.
 */
package ru.gardetra.sbis.business.business_chart.di

/**
 * Доступ к [ChartSingletonComponent].
 */
interface ChartSingletonComponentHolder {

    val chartSingletonComponent: ChartSingletonComponent
}
