package ru.gardetra.sbis.common.util

import android.content.Context
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * Доступ к ресурсам приложения без ссылки на экран: для view model, роутеров и интеракторов.
 * Держит контекст приложения, поэтому его можно хранить дольше любой activity.
 */
class ResourceProvider @Inject constructor(context: Context) {

    private val context: Context = context.applicationContext

    fun getString(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    fun getBoolean(id: Int): Boolean = context.resources.getBoolean(id)

    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)
}
