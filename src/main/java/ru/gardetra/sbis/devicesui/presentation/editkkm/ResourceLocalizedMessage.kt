package ru.gardetra.sbis.devicesui.presentation.editkkm

import android.content.Context
import androidx.annotation.StringRes

/**
 * Строковый ресурс, читаемый на локали контекста в момент показа.
 */
class ResourceLocalizedMessage(@StringRes private val id: Int) : LocalizedMessage {
    override fun toLocale(context: Context): String = context.getString(id)
}
