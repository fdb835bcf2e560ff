/*
 * Keeps one boolean flag recording whether the screen was locked, in a private SharedPreferences
 * file that is opened lazily on first read or write, so building the class does not touch storage.
 */
package ru.gardetra.sbis.login.retail.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Хранилище данных, связанных с фичей
 */
class Storage(
    private val context: Context
) {

    companion object {
        private const val BLOCK_SCREEN_DATA = "BLOCK_SCREEN_DATA"

        private const val KEY_SCREEN_WAS_LOCKED = "KEY_SCREEN_WAS_LOCKED"
    }

    private val sp: SharedPreferences by lazy {
        context.getSharedPreferences(BLOCK_SCREEN_DATA, Context.MODE_PRIVATE)
    }

    /**
     * Флаг, который указывает, был ли заблокирован экран
     */
    var screenWasLocked: Boolean
        get() = sp.getBoolean(KEY_SCREEN_WAS_LOCKED, false)
        set(value) {
            // apply() writes to disk in the background, but a read right after already sees the
            // new value from the in-memory copy.
            sp.edit().putBoolean(KEY_SCREEN_WAS_LOCKED, value).apply()
        }

}
