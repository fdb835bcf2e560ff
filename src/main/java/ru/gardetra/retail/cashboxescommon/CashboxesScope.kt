package ru.gardetra.retail.cashboxescommon

import javax.inject.Scope

/**
 * Одна копия на компонент кассовых разделов.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CashboxesScope
