/*
 * Contract for a holder that returns the common settings component.
 */
package ru.gardetra.sbis.retail.settingscommon.di

interface SettingsCommonComponentHolder {
     fun getSettingsCommonComponent(): SettingsCommonComponent
}
