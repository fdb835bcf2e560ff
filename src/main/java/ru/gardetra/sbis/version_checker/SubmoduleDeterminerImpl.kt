package ru.gardetra.sbis.version_checker

/**
 * Определяет подмодуль приложения, под которым его версии ведет сервис обновлений:
 * последнюю часть идентификатора приложения.
 */
class SubmoduleDeterminerImpl {

    fun determine(appId: String): String = appId.substringAfterLast('.')
}
