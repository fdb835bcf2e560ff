package ru.gardetra.sbis.common.util.theme

/**
 * Реализуется приложением, которое задает свою тему экранов авторизации.
 */
interface ApplicationThemeHelper {

    /**
     * Тема экранов авторизации (style res) или null, если нужна тема по умолчанию.
     */
    val currentAuthTheme: Int?
}
