/*
 * Fetches the shared cashbox component from the application object. The application class must
 * implement Holder, or the cast throws ClassCastException.
 */
package ru.gardetra.retail.cashboxescommon.di

import android.content.Context

/**
 * Достает [CashboxesCommonComponent] из приложения.
 */
object CashboxesCommonComponentProvider {

    /** Приложение, которое держит компонент. */
    interface Holder {
        val cashboxesCommonComponent: CashboxesCommonComponent
    }

    fun getCashboxesCommonComponent(context: Context): CashboxesCommonComponent =
        (context.applicationContext as Holder).cashboxesCommonComponent
}
