package ru.gardetra.sbis.login.common.auth

/**
 * Экран, который узнаёт о входе пользователя.
 */
interface AuthenticationListener {

    /** Пользователь вошёл в аккаунт. */
    fun onAccountLogin()
}
