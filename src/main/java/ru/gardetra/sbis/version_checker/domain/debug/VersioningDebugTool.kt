package ru.gardetra.sbis.version_checker.domain.debug

import android.content.Context
import androidx.preference.PreferenceManager
import ru.gardetra.sbis.version_checker.data.DebugVersionedItem

/**
 * Эмуляция версий для отладки версионирования: версия каждого пункта хранится в настройках
 * под его prefKey, пока ее не задали — используется версия установленного приложения.
 */
internal class VersioningDebugTool(private val context: Context) {

    /** Версия установленного приложения. */
    fun getDefaultVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /** Пункты, версию которых можно эмулировать. */
    fun getDebugItems(): List<DebugVersionedItem> = listOf(
        Item(APPLICATION_KEY, context.applicationInfo.loadLabel(context.packageManager).toString())
    )

    private inner class Item(override val key: String, override val title: String) : DebugVersionedItem {

        override val prefKey: String = "$PREF_KEY_PREFIX$key"

        override val version: String
            get() = PreferenceManager.getDefaultSharedPreferences(context).getString(prefKey, null)
                ?: getDefaultVersion()
    }

    private companion object {
        const val APPLICATION_KEY = "application"
        const val PREF_KEY_PREFIX = "versioning_debug_version_"
    }
}
