package ru.gardetra.sbis.payment_internal.model

import android.app.PendingIntent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Ошибка запроса к серверу оплаты. */
sealed class Error : Parcelable {

    /** Ошибку устраняет пользователь на экране, который открывает [intent]. */
    @Parcelize
    data class ResolvableError(val title: String, val description: String, val intent: PendingIntent) : Error()

    /** Ошибка контроллера с его кодом и сообщением для пользователя. */
    @Parcelize
    data class ControllerError(val code: Int, val message: String) : Error()
}
