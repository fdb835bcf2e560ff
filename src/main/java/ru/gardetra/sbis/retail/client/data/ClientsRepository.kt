package ru.gardetra.sbis.retail.client.data

import java.util.UUID
import ru.gardetra.sbis.clients_feature.data.CrmClient
import ru.gardetra.sbis.crm.generated.ClientBaseModel
import ru.gardetra.sbis.crm.generated.ClientListEntityType
import ru.gardetra.sbis.crm.generated.ClientListFilter
import ru.gardetra.sbis.crm.generated.ClientService
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Клиенты из CRM-сервиса ядра в виде [CrmClient.Client]. Пустые телефон и e-mail хранятся в
 * сервисе как null.
 */
internal class ClientsRepository(
    private val service: ClientService = ClientService.instance()
) {

    /** Клиенты, в имени, телефоне или e-mail которых есть [search]. */
    fun list(search: String): List<CrmClient.Client> {
        val filter = ClientListFilter().apply {
            showOnly = ClientListEntityType.CLIENT
            searchString = search
        }
        return service.refresh(filter).result.mapNotNull { it.value?.fieldClientBaseModel?.toCrmClient() }
    }

    fun read(uuid: UUID): CrmClient.Client? = service.read(uuid)?.toCrmClient()

    /** Добавляет нового клиента; [id] - его числовой идентификатор или null, чтобы его выдал сервис. */
    fun create(client: CrmClient.Client, id: Long?) {
        service.create(client.toModel(id))
    }

    fun update(client: CrmClient.Client) {
        service.update(client.toModel(null))
    }

    /** Подписка на изменение данных клиентов; [onChanged] вызывается в потоке, изменившем данные. */
    fun subscribe(onChanged: () -> Unit): Subscription =
        service.dataRefreshed().subscribe(object : ClientService.DataRefreshedCallback() {
            override fun onEvent(dataRefreshedData: HashMap<String, String>) = onChanged()
        })

    private fun ClientBaseModel.toCrmClient() =
        CrmClient.Client(uuid, name, phone.orEmpty(), email.orEmpty())

    private fun CrmClient.Client.toModel(id: Long?) =
        ClientBaseModel(id, uuid, name, phone.ifEmpty { null }, email.ifEmpty { null })
}
