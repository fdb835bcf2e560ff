package ru.gardetra.retail.cashboxescommon.model.client

/**
 * Константы для выявления мокового клиента.
 */
internal object ClientMocks {

    /**
     * Моковое наименование клиента.
     */
    internal const val CLIENT_COMMON_NAME = "Клиент"
}
