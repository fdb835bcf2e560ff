package ru.gardetra.sbis.design.util.toastcompat

import android.content.Context
import android.widget.Toast

/**
 * Создание Toast для Android 7.1, где показ уведомления после ухода окна падал с BadTokenException.
 */
object ToastCompat {

    fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context, text, duration)
}
