/*
 * Hands module components to screens. The fragment component gives the settings fragment a debug
 * tool, and the singleton component is the one VersionCheckerPlugin.initialize() built, whatever
 * context is passed.
 */
package ru.gardetra.sbis.version_checker.di

import android.content.Context
import ru.gardetra.sbis.version_checker.VersionCheckerPlugin
import ru.gardetra.sbis.version_checker.domain.debug.VersioningDebugTool
import ru.gardetra.sbis.version_checker.ui.settings.SettingsVersionsFragment

/**
 * Отдает компоненты модуля версионирования.
 */
internal object VersioningComponentProvider {

    fun getVersioningFragmentComponent(context: Context): VersioningFragmentComponent =
        object : VersioningFragmentComponent {
            override fun inject(fragment: SettingsVersionsFragment) {
                // The tool gets the application context, so it does not hold the fragment's
                // context.
                fragment.versioningDebugTool = VersioningDebugTool(context.applicationContext)
            }
        }

    /** Компонент модуля на всё время жизни приложения. */
    fun getSingletonComponent(context: Context): VersioningSingletonComponent = VersionCheckerPlugin.versioningComponent
}
