package ru.gardetra.sbis.retail.production_area.di

import javax.inject.Scope

/**
 * DI scope для компонента [ProductionAreaComponent].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductionAreaScope
