/*
 * Fetches the settings host component from the application object, whichever context is passed in.
 */
package ru.gardetra.sbis.retail.settingscommontop.di

import android.content.Context

/**
 * Достает [SettingsCommonTopComponent] из приложения, реализующего [SettingsCommonTopComponentHolder].
 */
object SettingsCommonTopComponentProvider {

    /**
     * The cast throws ClassCastException when the application is not a
     * SettingsCommonTopComponentHolder.
     */
    operator fun get(context: Context): SettingsCommonTopComponent =
        (context.applicationContext as SettingsCommonTopComponentHolder).getSettingsCommonTopComponent()
}
