package ru.gardetra.retail.cashboxescommon.model

/**
 * Общая модель результата, содержащая [тип данных][T].
 */
data class ResultData<T>(val dataT: T? = null) :
    ResultModel<T>(dataT)
