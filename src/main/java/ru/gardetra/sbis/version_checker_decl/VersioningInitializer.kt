package ru.gardetra.sbis.version_checker_decl

/**
 * Запуск проверки обновления приложения.
 */
interface VersioningInitializer {

    /** Запускает проверку версии приложения на сервисе обновлений (один раз). */
    fun initVersioning()
}
