package ru.gardetra.sbis.login.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Выполняет [action] в главном потоке: сразу, если вызвано из него.
 */
fun runOnUi(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) action()
    else Handler(Looper.getMainLooper()).post(action)
}

/**
 * Выполняет [action], если строка не null и не пустая.
 */
inline fun String?.doIfNotEmpty(action: (String) -> Unit) {
    if (!isNullOrEmpty()) action(this)
}
