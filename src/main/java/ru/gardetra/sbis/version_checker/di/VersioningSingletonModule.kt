package ru.gardetra.sbis.version_checker.di

/**
 * Preference key name; everything reading this setting must use it.
 */
internal const val DEBUG_KEY = "settings_debug_key"
