package ru.gardetra.sbis.version_checker_decl

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Зависимости модуля версионирования, которые отдает приложение.
 */
interface VersioningDependency : ru.gardetra.sbis.version_checker.contract.VersioningDependency, Feature
