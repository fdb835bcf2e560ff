// Stand-in for the company's update service (a server): it answers with the versions set on this
// machine in the system properties update.server.version (the latest published version) and
// update.server.min.version (the lowest version the service still supports).
package ru.gardetra.sbis.version_checker.domain.service

/**
 * Версии приложения на сервисе обновлений.
 *
 * @property actualVersion последняя опубликованная версия.
 * @property minimalVersion минимальная поддерживаемая версия, null — ограничения нет.
 */
class ServerVersionInfo(val actualVersion: String, val minimalVersion: String?)

class UpdateServiceApi {

    /** Версии подмодуля [submodule]; null, если сервис о нем ничего не знает. */
    fun getVersionInfo(submodule: String): ServerVersionInfo? {
        val actual = System.getProperty(ACTUAL_VERSION_PROPERTY)
        val minimal = System.getProperty(MINIMAL_VERSION_PROPERTY)
        if (submodule.isEmpty() || (actual == null && minimal == null)) return null
        return ServerVersionInfo(actual ?: minimal!!, minimal)
    }

    companion object {
        const val ACTUAL_VERSION_PROPERTY = "update.server.version"
        const val MINIMAL_VERSION_PROPERTY = "update.server.min.version"
    }
}
