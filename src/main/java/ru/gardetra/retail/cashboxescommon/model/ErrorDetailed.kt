package ru.gardetra.retail.cashboxescommon.model

/**
 * Модель ошибки с адаптированным описанием.
 */
data class ErrorDetailed(

    /**
     * Код ошибки.
     */
    val errorCode: Int,

    /**
     * Обобщенное описание ошибки.
     */
    val errorDescription: String?
)
