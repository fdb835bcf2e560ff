package ru.gardetra.sbis.business.business_retail.di

import javax.inject.Scope

/**
 * Аннотация скоупа для Торговой точки.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RetailScope
