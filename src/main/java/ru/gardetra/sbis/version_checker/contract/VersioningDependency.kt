package ru.gardetra.sbis.version_checker.contract

import ru.gardetra.sbis.version_checker_decl.AppInfoHolder

/**
 * Что модулю версионирования нужно от приложения.
 */
interface VersioningDependency {

    fun getAppInfoHolder(): AppInfoHolder
}
