package ru.gardetra.sbis.login.common.entry.data.repository

import ru.gardetra.sbis.login.common.entry.data.service.AuthenticationService

/**
 * Репозиторий входа по логину и паролю.
 */
class AuthenticationRepository(private val service: AuthenticationService)
