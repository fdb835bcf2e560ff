/*
 * Contract for a holder that returns the SettingsCommonTopComponent instance.
 */
package ru.gardetra.sbis.retail.settingscommontop.di

interface SettingsCommonTopComponentHolder {
     fun getSettingsCommonTopComponent(): SettingsCommonTopComponent
}
