package ru.gardetra.sbis.login.common.data.repository.validation

import ru.gardetra.sbis.login.common.data.mappers.PasswordLevelMapper

/**
 * Проверки полей форм регистрации.
 */
class ValidationRepository(private val passwordLevelMapper: PasswordLevelMapper)
