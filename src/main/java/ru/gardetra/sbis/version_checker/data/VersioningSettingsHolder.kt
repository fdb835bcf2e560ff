package ru.gardetra.sbis.version_checker.data

import android.content.Context

/**
 * Окружение модуля версионирования: контекст приложения для его экранов.
 */
internal class VersioningSettingsHolder(context: Context) {

    val context: Context = context.applicationContext
}
