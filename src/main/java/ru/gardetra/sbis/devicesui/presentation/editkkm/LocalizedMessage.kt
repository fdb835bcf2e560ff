/*
 * Text that becomes a string only once an Android Context is supplied.
 */
package ru.gardetra.sbis.devicesui.presentation.editkkm

import android.content.Context

/** Сообщение на локали пользователя. */
interface LocalizedMessage {

    fun toLocale(context: Context): String

    companion object
}
