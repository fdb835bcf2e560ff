/*
 * Injection point for SettingsVersionsFragment; VersioningComponentProvider supplies the
 * implementation that sets its debug tool.
 */
package ru.gardetra.sbis.version_checker.di

import ru.gardetra.sbis.version_checker.ui.settings.SettingsVersionsFragment

/**
 * Компонент экранов настроек версионирования.
 */
internal interface VersioningFragmentComponent {

    fun inject(fragment: SettingsVersionsFragment)
}
