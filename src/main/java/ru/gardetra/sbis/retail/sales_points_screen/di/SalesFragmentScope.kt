package ru.gardetra.sbis.retail.sales_points_screen.di

import javax.inject.Scope

/**
 * Область жизни для компонента управления [SalesPointFragment]
 */
@Retention(AnnotationRetention.RUNTIME)
@Scope
internal annotation class SalesFragmentScope
