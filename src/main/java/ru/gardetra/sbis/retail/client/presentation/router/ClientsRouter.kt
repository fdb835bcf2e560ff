package ru.gardetra.sbis.retail.client.presentation.router

import ru.gardetra.sbis.clients_feature.data.CrmClient

/**
 * Переходы между экранами клиентов.
 */
internal interface ClientsRouter {

    /** Показать список клиентов в контейнере экрана клиентов. */
    fun openScreenList()

    /** Открыть карточку клиента в правой панели. */
    fun openScreenDetails(client: CrmClient.Client)

    /** Открыть в правой панели карточку нового клиента; [id] - числовой идентификатор для него или null. */
    fun openScreenAddClient(id: Long?)

    /** Показать диалог с ошибкой. */
    fun showDefaultErrorDialog(errorMessage: String)

    /** Закрыть карточку клиента. */
    fun closeScreenDetails()

    /** Закрыть карточку клиента и показать диалог с ошибкой. */
    fun closeScreenDetailsWithError(errorMessage: String)
}
