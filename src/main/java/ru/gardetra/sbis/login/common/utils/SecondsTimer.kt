package ru.gardetra.sbis.login.common.utils

/**
 * Таймер обратного отсчёта экранов подтверждения; экраны подтверждения не в сборке.
 */
class SecondsTimer
