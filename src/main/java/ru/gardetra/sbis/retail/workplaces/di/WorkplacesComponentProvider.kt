/*
 * Gets WorkplacesComponent from the application context, which must implement
 * WorkplacesComponentHolder, otherwise the cast throws ClassCastException.
 */
package ru.gardetra.sbis.retail.workplaces.di

import android.content.Context

/**
 * Достает [WorkplacesComponent] из приложения, реализующего [WorkplacesComponentHolder].
 */
internal object WorkplacesComponentProvider {

    operator fun get(context: Context): WorkplacesComponent =
        (context.applicationContext as WorkplacesComponentHolder).getWorkplacesComponent()
}
