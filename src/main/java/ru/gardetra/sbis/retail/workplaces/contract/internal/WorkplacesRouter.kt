package ru.gardetra.sbis.retail.workplaces.contract.internal

/**
 * Роутер рабочих мест.
 */
internal interface WorkplacesRouter {

    /** Открыть настройки рабочего места этого компьютера. */
    fun toCurrentWorkplace()
}
