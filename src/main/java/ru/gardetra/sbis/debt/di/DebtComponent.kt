package ru.gardetra.sbis.debt.di

import android.content.Context

/**
 * Компонент модуля долгов: то, что экраны долгов получают от приложения.
 */
interface DebtComponent {

    /** Приложение, которое держит [DebtComponent]. */
    interface Holder {
        val debtComponent: DebtComponent
    }

    companion object {

        /** Компонент приложения [context]. */
        fun from(context: Context): DebtComponent = (context.applicationContext as Holder).debtComponent
    }
}
