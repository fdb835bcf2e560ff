/*
 * Reads and writes boolean flags in the app's default shared preferences, which are looked up
 * again on each call.
 */
package ru.gardetra.sbis.common.util

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Чтение и запись значений в настройки приложения по умолчанию.
 */
object SharedPreferencesUtils {

    /**
     * Returns defaultValue when the key was never written.
     */
    @JvmStatic
    fun getBooleanValue(context: Context, key: String, defaultValue: Boolean): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun setBooleanValue(context: Context, key: String, value: Boolean) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after it sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply()
    }
}
