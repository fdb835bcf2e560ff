package ru.gardetra.retail.sale_register.client.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import java.math.BigDecimal.ZERO
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.retail.sale_register.client.model.SearchClientsResult
import ru.gardetra.retail.sale_register.client.presentation.model.ClientScreenInitialParams
import ru.gardetra.retail.sale_register.client.repository.ClientRepository
import ru.gardetra.retail.sale_register.client.utils.SearchSuggestionController
import ru.gardetra.retail.sale_register.feature.NeedToRecalcOrUpdateSaleEvent
import ru.gardetra.retail.sale_register.register.data.SaleRepository
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.util.SingleLiveEvent

/**
 * Поиск клиента по телефону или имени и привязка выбранного клиента к продаже; создание клиента или изменение
 * текущего клиента продажи ([initialParams]) с его контактами.
 */
class ClientViewModel @Inject constructor(
    private val clientRepository: ClientRepository,
    private val saleRepository: SaleRepository,
    private val paymentSaleRepository: ru.gardetra.retail.sale_register.filled_register.data.SaleRepository,
    private val rxBus: RxBus,
    val initialParams: ClientScreenInitialParams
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

    /**
     * Клиент для формы: текущий клиент продажи - для изменения; без него - новый клиент с контактами продажи.
     */
    fun editedClient(): Client = initialParams.clientUuid?.let(::currentClient)
        ?: Client(null, null, initialParams.saleContacts?.phone, initialParams.saleContacts?.email)

    private val disposables = CompositeDisposable()

    /** Создать клиента (или изменить текущего) с именем [name] и контактами и привязать его к продаже. */
    fun onSaveClient(name: String, phone: String, email: String) {
        if (name.isBlank()) return
        val client = editedClient().copy(name = name.trim(), phone = phone.trim().ifEmpty { null }, email = email.trim().ifEmpty { null })
        disposables.add(clientRepository.createOrUpdateClient(client).subscribe(::onClientSelected) { _error.value = it.message })
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
