package ru.gardetra.sbis.login.common.utils.autotests

/**
 * Данные входа, переданные автотестами при запуске приложения.
 */
interface LoginExtrasManager
