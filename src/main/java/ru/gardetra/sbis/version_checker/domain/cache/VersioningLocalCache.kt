/*
 * Persists the last UpdateStatus in the default SharedPreferences under its enum name and reads it
 * back, giving Empty when nothing is stored.
 */
package ru.gardetra.sbis.version_checker.domain.cache

import android.content.Context
import androidx.preference.PreferenceManager
import ru.gardetra.sbis.version_checker_decl.data.UpdateStatus

/**
 * Последний ответ сервиса обновлений: с ним приложение стартует, пока сервис не ответит снова.
 */
internal class VersioningLocalCache(private val context: Context) {

    /**
     * The value is stored by name so that valueOf can restore it. A stored name that matches no
     * constant makes valueOf throw IllegalArgumentException. apply() writes asynchronously.
     */
    var lastStatus: UpdateStatus
        get() = preferences().getString(LAST_STATUS_KEY, null)?.let(UpdateStatus::valueOf) ?: UpdateStatus.Empty
        set(value) = preferences().edit().putString(LAST_STATUS_KEY, value.name).apply()

    private fun preferences() = PreferenceManager.getDefaultSharedPreferences(context)

    private companion object {
        const val LAST_STATUS_KEY = "versioning_last_update_status"
    }
}
