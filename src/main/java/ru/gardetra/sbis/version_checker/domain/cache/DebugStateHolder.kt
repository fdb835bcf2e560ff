package ru.gardetra.sbis.version_checker.domain.cache

import android.content.Context
import ru.gardetra.sbis.common.util.SharedPreferencesUtils
import ru.gardetra.sbis.version_checker.di.DEBUG_KEY
import ru.gardetra.sbis.version_checker.domain.debug.VersioningDebugTool

/**
 * Режим отладки версионирования из настроек: пока он включен, проверяется эмулируемая версия.
 */
internal class DebugStateHolder(private val context: Context) {

    /** Эмулируемая версия приложения или null, если режим отладки выключен. */
    fun getEmulatedVersion(): String? =
        if (SharedPreferencesUtils.getBooleanValue(context, DEBUG_KEY, false)) {
            VersioningDebugTool(context).getDebugItems().first().version
        } else {
            null
        }
}
