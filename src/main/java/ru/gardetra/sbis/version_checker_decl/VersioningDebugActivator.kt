package ru.gardetra.sbis.version_checker_decl

/**
 * Включает режим отладки версионирования.
 */
interface VersioningDebugActivator {

    /** Отладочный доступ к проверке версии. */
    interface DebugTool {

        /** Повторяет проверку версии, например после смены эмулируемой версии. */
        fun recheckVersion()
    }
}
