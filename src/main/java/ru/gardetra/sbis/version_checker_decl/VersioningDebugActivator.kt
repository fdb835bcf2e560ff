package ru.gardetra.sbis.version_checker_decl

/**
 * Включает режим отладки версионирования.
 */
interface VersioningDebugActivator
