package ru.gardetra.sbis.login.retail.data

import java.util.UUID

/**
 * Пользователь устройства для экранов входа.
 *
 * @property uuid идентификатор пользователя.
 * @property userId числовой идентификатор пользователя.
 * @property clientId идентификатор клиента.
 * @property user имя.
 * @property surname фамилия.
 * @property photoUrl адрес фото, пустой если фото нет.
 * @property hasPinCode задан ли пин-код.
 * @property isDefaultPhoto true, если своего фото нет.
 */
data class UserRawInfo(
    val uuid: UUID,
    val userId: Int?,
    val clientId: Int,
    val user: String,
    val surname: String,
    val photoUrl: String,
    val hasPinCode: Boolean,
    val isDefaultPhoto: Boolean
) {

    /** Инициалы для аватара: первые буквы имени и фамилии. */
    val initials: String
        get() = listOf(user, surname).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")
}
