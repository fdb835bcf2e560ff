package ru.gardetra.sbis.login.common.contract

import ru.gardetra.sbis.login.common.utils.autotests.LoginExtrasManager

/**
 * Зависимости модуля авторизации от приложения.
 */
interface AuthCommonDependency {

    /** Данные входа для автотестов, если приложение их передаёт. */
    fun getLoginExtrasManager(): LoginExtrasManager?
}
