package ru.gardetra.sbis.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Открытие ссылок в других приложениях.
 */
object CommonUtils {

    /**
     * Открывает [url] в приложении, которое его обрабатывает (обычно браузер).
     */
    @JvmStatic
    fun openLink(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Открывает [url] во внешнем приложении отдельной задачей; [context] может быть контекстом приложения.
     */
    @JvmStatic
    fun openLinkInExternalApp(context: Context, url: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
