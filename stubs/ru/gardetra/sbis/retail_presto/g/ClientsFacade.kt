// Stand-in for the native core's binding of the clients facade (no server here): clients are those of the CRM
// stand-in ClientService, discount cards are kept in memory.
package ru.gardetra.sbis.retail_presto.g

import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.crm.generated.ClientBaseModel
import ru.gardetra.sbis.crm.generated.ClientListFilter
import ru.gardetra.sbis.crm.generated.ClientService
import ru.gardetra.sbis.pricing.generated.DiscountCardFacade
import ru.gardetra.sbis.pricing.generated.DiscountCardModel
import ru.gardetra.sbis.pricing.generated.DiscountCardSearchResultModel

/** Поиск клиентов: по идентификатору или по строке (имя, телефон). */
class ClientDiscountFilter(val clientUuid: UUID?, val query: String?)

class ClientsFacade private constructor() {

    /** Выданные карты: номер и владелец. */
    private val cards = mutableListOf<Pair<String, UUID?>>(
        "1000001" to UUID(0, 301),
        "1000002" to UUID(0, 302),
        "1000003" to null
    )

    /** Карты, номер которых содержит [filter], с их владельцами. */
    @Synchronized
    fun searchCards(filter: String): ArrayList<ModelClientWithCard> {
        val query = filter.trim()
        if (query.isEmpty()) return ArrayList()
        return cards.filter { it.first.contains(query) }
            .mapTo(ArrayList()) { (number, owner) ->
                ModelClientWithCard(owner?.let(::client), DiscountCardSearchResultModel(number, owner, false))
            }
    }

    /** Клиенты по фильтру, каждый со своей картой, если она есть. */
    @Synchronized
    fun searchClients(filter: ClientDiscountFilter): ArrayList<ModelClientWithCard> {
        val clients = filter.clientUuid?.let { uuid -> listOfNotNull(ClientService.instance().read(uuid)) }
            ?: ClientService.instance().refresh(ClientListFilter(null, filter.query, null, null)).result
                .mapNotNull { it.value?.fieldClientBaseModel }
        return clients.mapTo(ArrayList()) { client ->
            val card = cards.firstOrNull { it.second == client.uuid }
            ModelClientWithCard(client.toSimple(), card?.let { DiscountCardSearchResultModel(it.first, client.uuid, false) })
        }
    }

    /** Выдает карту [cardNumber] клиенту [clientId]; номер уже выданной карты не выдается второй раз. */
    @Synchronized
    fun createCard(cardNumber: String, clientId: UUID?): DiscountCardModel {
        if (cards.any { it.first == cardNumber }) {
            throw SbisException(CARD_EXISTS, "Card $cardNumber exists", "Карта с таким номером уже выдана")
        }
        cards.add(cardNumber to clientId)
        return DiscountCardModel(cardNumber, DiscountCardFacade.instance().getEmissionDataForNewCard(cardNumber))
    }

    /** Создает клиента без идентификатора или изменяет клиента с ним. */
    fun createOrUpdateClient(client: ModelClientSimple): ModelClientSimple? {
        val service = ClientService.instance()
        val uuid = client.uuid
        val saved = if (uuid == null) {
            service.create(ClientBaseModel(null, UUID.randomUUID(), client.fio.orEmpty(), client.phone, client.email))
        } else {
            val stored = service.read(uuid) ?: return null
            service.update(ClientBaseModel(stored.id, uuid, client.fio ?: stored.name, client.phone, client.email))
        }
        return saved.toSimple()
    }

    /** Скидка карты [cardNumber], процентов: все карты - одного выпуска, скидка - его. */
    fun getDiscountPercent(cardNumber: String): BigDecimal =
        DiscountCardFacade.instance().getEmissionDataForNewCard(cardNumber).discounts.first().removeSuffix("%").toBigDecimal()

    private fun client(uuid: UUID): ModelClientSimple? = ClientService.instance().read(uuid)?.toSimple()

    private fun ClientBaseModel.toSimple() = ModelClientSimple(uuid = uuid, fio = name, phone = phone, email = email)

    companion object {
        const val CARD_EXISTS = 1

        private val INSTANCE = ClientsFacade()

        @JvmStatic
        fun instance(): ClientsFacade = INSTANCE
    }
}
