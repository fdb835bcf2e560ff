package ru.gardetra.sbis.retail.client_monitor.di

import javax.inject.Scope

/**
 * Scope компонента клиентского монитора.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ClientMonitorScope
