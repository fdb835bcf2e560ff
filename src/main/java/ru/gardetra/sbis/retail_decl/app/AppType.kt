/*
 * Lists the two application kinds, RETAIL and PRESTO.
 */
package ru.gardetra.sbis.retail_decl.app

/**
 * Тип приложения.
 */
enum class AppType {
    RETAIL,
    PRESTO
}
