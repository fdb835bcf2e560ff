package ru.gardetra.sbis.version_checker_decl

/**
 * Сведения о приложении для проверки версий.
 */
interface AppInfoHolder {

    /** Идентификатор приложения (имя пакета). */
    fun getAppId(): String?

    fun getAppName(): String

    /** Ссылка на дистрибутив приложения. */
    fun getApplicationDownloadLink(): String

    /** Версия приложения, которую проверяет сервис обновлений. */
    fun getAppVersion(): String
}
