package ru.gardetra.sbis.login.common.host.data

import android.app.Application
import android.content.Context
import javax.inject.Inject

/**
 * Хранит выбранный тип хоста сервера авторизации.
 */
class HostService @Inject constructor(application: Application) {

    private val sp = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Сохранённый тип хоста, null если его не выбирали. */
    val savedHostType: String?
        get() = sp.getString(KEY_HOST_TYPE, null)

    private companion object {
        const val PREFS_NAME = "auth_host"
        const val KEY_HOST_TYPE = "host_type"
    }
}
