/*
 * Companion extensions that build a LocalizedMessage either from an Android string resource id or
 * from a fixed string.
 */
package ru.gardetra.sbis.devicesui.presentation.editkkm

import androidx.annotation.StringRes

fun LocalizedMessage.Companion.messageFromResource(@StringRes id: Int): LocalizedMessage = ResourceLocalizedMessage(id)

fun LocalizedMessage.Companion.localeIndependentMessage(msg: String): LocalizedMessage = LocaleIndependentMessage(msg)
