/*
 * Turns a Throwable into user-facing text: a blank SbisException user message falls back to
 * errorMessage, and any other throwable with a null localizedMessage yields an empty string.
 */
package ru.gardetra.retail.cashboxescommon.utils

import ru.gardetra.sbis.CXX.SbisException

/**
 * Получить понятное человеку сообщение об ошибке
 */
fun Throwable.toUserErrorMessage(): String {
    return when (this) {
        is SbisException -> errorUserMessage.takeIf(String::isNotBlank)
            ?: errorMessage
        else -> localizedMessage ?: ""
    }
}
