package ru.gardetra.retail.cashboxescommon.model

/**
 * Общая модель результата, содержащий данные с типом [T]
 */
sealed class ResultModel<T>(val data: T? = null)
