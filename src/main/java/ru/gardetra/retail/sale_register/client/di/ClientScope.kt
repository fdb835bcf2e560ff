package ru.gardetra.retail.sale_register.client.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope for the client screen.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ClientScope
