package ru.gardetra.sbis.common.util

import android.content.Context

/**
 * Подмена базового контекста activity в attachBaseContext.
 */
object ContextReplacer {

    /**
     * Контекст, с которым работает activity. Приложение не меняет конфигурацию экранов,
     * поэтому это сам [context].
     */
    @JvmStatic
    fun replace(context: Context?): Context? = context
}
