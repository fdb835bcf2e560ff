/*
 * Wraps a fixed string as a LocalizedMessage, ignoring the given Context.
 */
package ru.gardetra.sbis.devicesui.presentation.editkkm

import android.content.Context

class LocaleIndependentMessage(private val msg: String) : LocalizedMessage {
    override fun toLocale(context: Context): String = msg
}
