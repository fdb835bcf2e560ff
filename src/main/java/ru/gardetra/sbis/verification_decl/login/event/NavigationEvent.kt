package ru.gardetra.sbis.verification_decl.login.event

/**
 * Событие навигации модуля авторизации.
 */
enum class NavigationEvent {

    /** Открыт экран авторизации. */
    LOGIN_SCREEN,

    /** Открыт экран блокировки. */
    LOCK_SCREEN
}
