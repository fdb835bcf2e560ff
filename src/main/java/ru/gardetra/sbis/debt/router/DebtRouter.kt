package ru.gardetra.sbis.debt.router

/**
 * Роутер экрана долгов.
 */
interface DebtRouter {

    /** Закрыть экран долгов. */
    fun back()
}
