package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Контактные данные */
@Parcelize
data class Contacts(
    /** Электронная почта */
    val email: String? = null,
    /** Телефон */
    val phone: String? = null,
) : Parcelable {
    /**
     * Получение любого доступного контакта. При наличии электронной почты, возвращается адрес почты, иначе телефон
     */
    fun getContact(): String? =
        when {
            // A blank email counts as absent and falls through to the phone; both blank yields
            // null.
            !email.isNullOrBlank() -> email
            !phone.isNullOrBlank() -> phone
            else -> null
        }
}
