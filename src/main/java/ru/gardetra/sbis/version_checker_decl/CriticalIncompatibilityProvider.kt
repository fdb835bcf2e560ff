package ru.gardetra.sbis.version_checker_decl

/**
 * Сведения о критической несовместимости версии приложения.
 */
interface CriticalIncompatibilityProvider {

    /** Версия приложения критически несовместима: работать с ней нельзя. */
    fun isApplicationCriticalIncompatibility(): Boolean
}
