/*
 * Gives the settings host screens the dependency set that supplies their section fragments.
 */
package ru.gardetra.sbis.retail.settingscommontop.di

import ru.gardetra.sbis.retail.settingscommontop.contract.SettingsCommonTopDependency

/**
 * Компонент хостов настроек.
 */
interface SettingsCommonTopComponent {

    val dependency: SettingsCommonTopDependency
}
