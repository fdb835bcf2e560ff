package ru.gardetra.sbis.business.business_chart.di

/**
 * Компонент графиков уровня приложения; его отдаёт [ChartSingletonComponentHolder].
 */
interface ChartSingletonComponent
