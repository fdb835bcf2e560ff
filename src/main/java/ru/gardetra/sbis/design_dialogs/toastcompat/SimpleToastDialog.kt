package ru.gardetra.sbis.design_dialogs.toastcompat

import android.content.Context
import android.widget.Toast
import ru.gardetra.sbis.design.util.toastcompat.showToast

/**
 * Показ простых уведомлений Toast.
 */
object SimpleToastDialog {

    /**
     * Показывает [message] сразу функциями design.util.toastcompat (шрифт Roboto, ToastCompat на Android 7.1).
     */
    fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_LONG) {
        context.showToast(message, duration)
    }
}
