package ru.gardetra.sbis.retail.production_monitor.di

import javax.inject.Scope

/**
 * Аннотация для Scope экрана "Монитора производства".
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ProductionMonitorScope
