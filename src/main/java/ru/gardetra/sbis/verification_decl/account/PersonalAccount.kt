package ru.gardetra.sbis.verification_decl.account

/**
 * Личный кабинет (клиент), в котором работает пользователь.
 *
 * @property clientId идентификатор клиента.
 * @property isPrivate true для частного кабинета, без организации.
 */
data class PersonalAccount(
    val clientId: Int,
    val isPrivate: Boolean
)
