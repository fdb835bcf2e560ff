package ru.gardetra.retail.sale_register.client.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import java.math.BigDecimal.ZERO
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.retail.sale_register.client.model.SearchClientsResult
import ru.gardetra.retail.sale_register.client.repository.ClientRepository
import ru.gardetra.retail.sale_register.client.utils.SearchSuggestionController
import ru.gardetra.retail.sale_register.feature.NeedToRecalcOrUpdateSaleEvent
import ru.gardetra.retail.sale_register.register.data.SaleRepository
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.util.SingleLiveEvent

/**
 * Поиск клиента по телефону или имени и привязка выбранного клиента к продаже.
 */
class ClientViewModel @Inject constructor(
    private val clientRepository: ClientRepository,
    private val saleRepository: SaleRepository,
    private val paymentSaleRepository: ru.gardetra.retail.sale_register.filled_register.data.SaleRepository,
    private val rxBus: RxBus
) : ViewModel() {

    private val _searching = MutableLiveData(false)
    val searching: LiveData<Boolean> = _searching

    private val searchController = SearchSuggestionController(
        searchAction = { query -> Single.fromCallable { clientRepository.findClientsDataBySearchQuery(query) } },
        onSearchStartedAction = { _searching.value = true },
        onSearchEndedAction = { _searching.value = false },
        onSearchDisposedAction = { _searching.value = false }
    )

    /** Найденные клиенты. */
    val clients: LiveData<List<SearchClientsResult>> = searchController.searchSuggestionsEvent

    private val _attached = SingleLiveEvent<Client>()
    /** Клиент привязан к продаже: экран закрывается. */
    val attached: LiveData<Client> = _attached

    private val _error = SingleLiveEvent<String>()
    val error: LiveData<String> = _error

    fun onSearchChanged(query: String) = searchController.onNext(query)

    fun onClientSelected(client: Client) {
        try {
            val clientData = saleRepository.setClient(client.uuid).clientData
            // Экран оплаты под экраном клиента получает продажу с новым клиентом и его контактами.
            val sale = paymentSaleRepository.recalculateSaleWithPaymentType(saleRepository.getActiveSale().uuid, null, ZERO, ZERO)
            rxBus.post(NeedToRecalcOrUpdateSaleEvent(sale.copy(contacts = clientData?.let { Contacts(it.email, it.phone) }?.takeIf { it.getContact() != null })))
            _attached.value = client
        } catch (e: SbisException) {
            _error.value = e.errorUserMessage
        }
    }

    /** Текущий клиент продажи [clientUuid]. */
    fun currentClient(clientUuid: UUID): Client? = clientRepository.findClientDataByUUID(clientUuid)?.client
}
