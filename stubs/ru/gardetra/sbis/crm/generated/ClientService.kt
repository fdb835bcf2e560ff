// Stand-in for the native core's CRM client service (no server here): the clients are kept in memory.
package ru.gardetra.sbis.crm.generated

import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Клиенты организации в памяти процесса. Загружать с сервера нечего, поэтому [list] сразу сообщает
 * подписчикам [dataRefreshed] об обновлении данных; [create] и [update] тоже сообщают о нем.
 * Подписчики вызываются в потоке, который изменил или запросил данные.
 */
class ClientService private constructor() {

    private val clients = mutableListOf(
        ClientBaseModel(1, UUID(0, 301), "Иванов Иван Иванович", "+79001234567", "ivanov@example.com"),
        ClientBaseModel(2, UUID(0, 302), "Петрова Анна Сергеевна", "+79007654321", null),
        ClientBaseModel(3, UUID(0, 303), "Сидоров Петр", null, "sidorov@example.com")
    )

    private val event = DataRefreshedEvent()

    /**
     * Клиенты, подходящие под фильтр; после ответа подписчики узнают, что данные обновлены.
     */
    fun list(filter: ClientListFilter): ListResultOfClientListViewModelMapOfStringString {
        val result = refresh(filter)
        event.notifyRefreshed()
        return result
    }

    /**
     * Клиенты, подходящие под фильтр, по текущим данным. Все записи в памяти - клиенты, а контакт
     * каждого вида у клиента один, поэтому showOnly и contactDataLimit ничего не отсекают.
     */
    @Synchronized
    fun refresh(filter: ClientListFilter): ListResultOfClientListViewModelMapOfStringString {
        val search = filter.searchString?.trim()?.lowercase().orEmpty()
        val result = clients
            .filter { client -> filter.entrepreneurs == null || client.id in filter.entrepreneurs!! }
            .filter { client ->
                search.isEmpty() || listOfNotNull(client.name, client.phone, client.email)
                    .any { it.lowercase().contains(search) }
            }
            .map { ClientListViewModel(ClientListItem(copy(it))) }
        return ListResultOfClientListViewModelMapOfStringString(ArrayList(result))
    }

    /**
     * Клиент по идентификатору записи или null.
     */
    @Synchronized
    fun read(uuid: UUID): ClientBaseModel? = clients.firstOrNull { it.uuid == uuid }?.let(::copy)

    /**
     * Добавляет клиента; без числового идентификатора получает следующий свободный.
     */
    fun create(client: ClientBaseModel): ClientBaseModel {
        val created = synchronized(this) {
            val id = client.id ?: ((clients.mapNotNull { it.id }.maxOrNull() ?: 0) + 1)
            copy(client).also { it.id = id; clients.add(it) }
        }
        event.notifyRefreshed()
        return copy(created)
    }

    /**
     * Заменяет имя, телефон и e-mail клиента с тем же идентификатором записи; числовой
     * идентификатор клиента не меняется.
     */
    fun update(client: ClientBaseModel): ClientBaseModel {
        val updated = synchronized(this) {
            val stored = clients.firstOrNull { it.uuid == client.uuid }
                ?: throw SbisException(-1, "Client ${client.uuid} not found", "Клиент не найден")
            stored.name = client.name
            stored.phone = client.phone
            stored.email = client.email
            copy(stored)
        }
        event.notifyRefreshed()
        return updated
    }

    fun dataRefreshed(): DataRefreshedEvent = event

    private fun copy(client: ClientBaseModel) =
        ClientBaseModel(client.id, client.uuid, client.name, client.phone, client.email)

    /**
     * Событие обновления данных клиентов.
     */
    class DataRefreshedEvent internal constructor() {

        private val subscriptions = CopyOnWriteArrayList<Pair<Subscription, DataRefreshedCallback>>()

        fun subscribe(callback: DataRefreshedCallback): Subscription =
            Subscription().also { subscriptions.add(it to callback) }

        internal fun notifyRefreshed() {
            subscriptions.filter { it.first.isEnabled }.forEach { it.second.onEvent(HashMap()) }
        }
    }

    /**
     * Получает параметры события обновления данных.
     */
    abstract class DataRefreshedCallback {
        abstract fun onEvent(dataRefreshedData: HashMap<String, String>)
    }

    companion object {
        private val service = ClientService()

        @JvmStatic
        fun instance(): ClientService = service
    }
}
