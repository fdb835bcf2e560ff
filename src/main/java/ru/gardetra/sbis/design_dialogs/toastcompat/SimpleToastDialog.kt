package ru.gardetra.sbis.design_dialogs.toastcompat

import android.content.Context
import android.widget.Toast

/**
 * Показ простых уведомлений Toast.
 */
object SimpleToastDialog {

    /**
     * Показывает [message] сразу; тост строится от applicationContext, чтобы не держать экран.
     */
    fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(context.applicationContext, message, duration).show()
    }
}
