package ru.gardetra.sbis.version_checker.di

/**
 * Preference key name; everything reading this setting must use it.
 */
internal const val DEBUG_KEY = "settings_debug_key"

/**
 * Зависимости модуля версионирования на всё время жизни приложения.
 */
@dagger.Module
internal class VersioningSingletonModule {

    /** Отладочный доступ к проверке версии дает сам [VersionManager]. */
    @dagger.Provides
    fun getVersionDebugTool(versionManager: ru.gardetra.sbis.version_checker_decl.VersionManager):
        ru.gardetra.sbis.version_checker_decl.VersioningDebugActivator.DebugTool =
        versionManager as ru.gardetra.sbis.version_checker_decl.VersioningDebugActivator.DebugTool
}
