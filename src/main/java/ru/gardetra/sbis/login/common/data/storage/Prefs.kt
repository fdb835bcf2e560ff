package ru.gardetra.sbis.login.common.data.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Настройки модуля авторизации.
 */
class Prefs @Inject constructor(application: Application) {

    private val sp: SharedPreferences =
        application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Числовой идентификатор последнего вошедшего пользователя, -1 если входа не было.
     */
    var lastAuthorizedUserId: Int
        get() = sp.getInt(KEY_LAST_USER_ID, -1)
        set(value) = sp.edit().putInt(KEY_LAST_USER_ID, value).apply()

    /**
     * Токен (идентификатор соединения) текущей сессии, null если сессии нет.
     */
    var token: String?
        get() = sp.getString(KEY_TOKEN, null)
        set(value) = sp.edit().putString(KEY_TOKEN, value).apply()

    private companion object {
        const val PREFS_NAME = "auth_prefs"
        const val KEY_LAST_USER_ID = "last_authorized_user_id"
        const val KEY_TOKEN = "token"
    }
}
