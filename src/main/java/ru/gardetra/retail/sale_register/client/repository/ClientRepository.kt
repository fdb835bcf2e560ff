package ru.gardetra.retail.sale_register.client.repository

import androidx.annotation.WorkerThread

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.retail.cashboxescommon.model.client.toControllerClient
import ru.gardetra.retail.cashboxescommon.model.client.toDomain
import ru.gardetra.retail.sale_register.client.model.SearchClientsResult
import ru.gardetra.retail.sale_register.client.model.toDomain
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.ClientDiscountFilter
import ru.gardetra.sbis.retail_presto.g.ClientsFacade

import timber.log.Timber

/**
 * Репозитории, связанный с операциями [Client].
 */
class ClientRepository @Inject constructor(
        /**
         *  Провайдер [ClientsFacade], из которого фасад получается лениво.
         */
        private val clientFacade: DependencyProvider<ClientsFacade>
) {

    /**
     * Фасад по работе с клиентами.
     */
    private val facade: ClientsFacade
            by lazy {
                // The facade is fetched on first use, not at injection, so building the repository
                // never calls the provider.
                clientFacade.get()
            }

    /**
     * создание или изменение клиента.
     */
    fun createOrUpdateClient(client: Client): Single<Client> {
        // fromCallable defers the facade call until subscription, and an exception thrown inside
        // reaches the subscriber as onError.
        return Single.fromCallable {
            val result = facade.createOrUpdateClient(client.toControllerClient())
            if (result == null) {
                Timber.e("Контроллер вернул null при создании/изменении клиента.")
                // A null uuid means the client was new, so the message reports a failed creation;
                // otherwise it reports a failed update.
                throw IllegalArgumentException(if(client.uuid == null) "Ошибка создания клиента." else "Ошибка изменения клиента.")
            }
            result.toDomain()
        }
    }

    /**
     * Для UUID клиента имеющего скидку (постоянную или по карте) - возвращает информацию по данному клиенту.
     * @param clientUUID UUID клиента, данные о котором необходимо получить
     * @return найденный клиент или null
     */
    @WorkerThread
    fun findClientDataByUUID(clientUUID: UUID): SearchClientsResult? {
        // Results without a client are dropped before mapping; if none remain, null is returned.
        val clientWithCardList = facade
                .searchClients(ClientDiscountFilter(
                        clientUUID, null
                ))
                .filter { it.client != null }
                .map { it.toDomain() }
        return clientWithCardList.firstOrNull()
    }

    /**
     * Для строки поиска с телефоном или именем возвращает информацию по клиенту
     * @param query Номер телефона или имя клиента.
     * @return клиенты
     */
    @WorkerThread
    fun findClientsDataBySearchQuery(query: String): List<SearchClientsResult> {
        // Entries without a client are dropped; an empty list is returned when nothing matches.
        val clientWithCardList = facade
                .searchClients(ClientDiscountFilter(
                        null, query
                ))
                .filter { it.client != null }
                .map { it.toDomain() }
        return clientWithCardList
    }

}
