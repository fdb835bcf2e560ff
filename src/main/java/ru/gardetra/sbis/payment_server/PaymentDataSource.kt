/*
 * Gives worker-thread access to sales, payment, clients, the cash-register shift, the active
 * device, the workplace and the sales-point settings, each through a facade singleton fetched on
 * first use. Reading and importing a sale are delegated to top-level helpers that take the sale
 * facade. getClientInfo chains these: it reads the sale or, failing that, imports it and blocks
 * until the import ends. It then looks up the client by the sale's customer id, waiting for a
 * data-refresh event if neither refresh nor list returns one. Version queries go to the plugin's
 * version provider by delegation.
 */
package ru.gardetra.sbis.payment_server

import androidx.annotation.WorkerThread

import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CountDownLatch

import ru.gardetra.devices.fiscal_dr.generated.PaymentSums
import ru.gardetra.devices.settings.generated.Device
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.crm.generated.ClientBaseModel
import ru.gardetra.sbis.crm.generated.ClientListEntityType
import ru.gardetra.sbis.crm.generated.ClientListFilter
import ru.gardetra.sbis.crm.generated.ClientService
import ru.gardetra.sbis.payment_contract.Version
import ru.gardetra.sbis.payment_server.configuration.version_provider.VersionProvider
import ru.gardetra.sbis.payment_server.util.AsyncResult
import ru.gardetra.sbis.retail_settings.generated.SaleSettings
import ru.gardetra.sbis.sale.mobile.generated.SaleData
import ru.gardetra.sbis.sale.mobile.generated.SaleFacade
import ru.gardetra.sbis.sale.mobile.generated.SaleModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.verification_decl.account.UserAccount
import ru.gardetra.sbis.verification_decl.login.LoginInterface

class PaymentDataSource(
    private val loginInterface: LoginInterface.Provider
) : VersionProvider by PaymentServerPlugin.versionProvider {

    /**
     * Resolved on first access rather than at construction, so creating the data source calls no
     * facade instance().
     */
    private val saleController: SaleFacade by lazy { SaleFacade.instance() }
    private val workplaceFacade: WorkplaceFacade by lazy { WorkplaceFacade.instance() }
    private val deviceFacade: DeviceFacade by lazy { DeviceFacade.instance() }
    private val shiftFacade: ShiftKkmFacade by lazy { ShiftKkmFacade.instance() }
    private val salePointFacade: SalesPointFacade by lazy { SalesPointFacade.instance() }
    private val clientFacade: ClientService by lazy { ClientService.instance() }

    /**
     * Returns null both when the sale is absent and when reading throws, because the helper
     * swallows the exception.
     */
    @WorkerThread
    @Throws(SbisException::class)
    fun loadSale(uuid: UUID): SaleData? = loadSale(saleController, uuid)

    /**
     * Only the sale model is kept from the pay result.
     */
    @WorkerThread
    @Throws(SbisException::class)
    fun pay(uuid: UUID, paymentSums: PaymentSums): SaleModel = saleController.pay(uuid, paymentSums).saleModel

    /**
     * Загрузить или импортировать продажу, а потом вычитать данные по клиенту
     */
    @WorkerThread
    @Throws(SbisException::class, Exception::class)
    fun getClientInfo(saleUUID: UUID): ClientBaseModel? {
        // A null read triggers an import, and await blocks this thread until an import callback
        // fires, rethrowing the failure it stored.
        val saleData: SaleData = loadSale(saleUUID)
            ?: importSale(saleUUID).await()

        // Получаем идентификатор агента
        val agentId: Long = saleData.saleModel.customerId
            ?.toLong()
            ?: return null

        // Формируем фильтр клиента по agentId
        val clientListFilter = ClientListFilter().apply {
            // Clients only, with at most one contact record, narrowed to the single agent id taken
            // from the sale.
            showOnly = ClientListEntityType.CLIENT
            contactDataLimit = 1
            entrepreneurs = arrayListOf(agentId)
        }

        // Пробуем сразу получить модель
        firstClient(clientFacade.refresh(clientListFilter))?.let {
            return it
        }

        // Ожидаем загрузки модели после обновления данных
        val latch = CountDownLatch(1)
        val callback = clientFacade.dataRefreshed().subscribe(object : ClientService.DataRefreshedCallback() {
            override fun onEvent(dataRefreshedData: HashMap<String, String>) {
                latch.countDown()
            }
        })

        callback.enable()

        try {
            firstClient(clientFacade.list(clientListFilter))?.let {
                return it
            }

            // Waits with no timeout for a refresh event; the second refresh's result is returned
            // even when it is still null.
            latch.await()
            return firstClient(clientFacade.refresh(clientListFilter))
        } finally {
            // Runs on every exit, including the early return and exceptions, so the subscription
            // never outlives the call.
            callback.disable()
        }
    }

    /** Получить текущего пользователя */
    @WorkerThread
    @Throws(SbisException::class)
    fun getCurrentUser(): UserAccount? = loginInterface.loginInterface.currentAccount

    /**
     * Получить настройки продаж текущей точки продаж
     */
    @WorkerThread
    @Throws(SbisException::class)
    fun getSaleSettings(): SaleSettings {
        return salePointFacade
            .currentPaymentSettings
            .saleSettings
    }

    /**
     * Получить активное устройство, если оно подключено
     */
    @WorkerThread
    @Throws(SbisException::class)
    fun hasActiveKKM(): Device? = deviceFacade.activeDevice

    /**
     * Открыта ли смена на кассе
     */
    @WorkerThread
    @Throws(SbisException::class)
    fun hasOpenShift(): Boolean = shiftFacade.activeShiftUuid != null

    /**
     * Сконфигурировано ли рабочее место
     */
    @WorkerThread
    @Throws(SbisException::class)
    fun isWorkplaceConfigured(): Boolean {
        // Checks only that a current workplace record exists.
        return workplaceFacade.readCurrent() != null
    }

    @WorkerThread
    @Throws(ImportSaleException::class, SbisException::class)
    fun importSale(uuid: UUID): AsyncResult<SaleData> = importSale(saleController, uuid)

    /**
     * Raised through await when the import reports success but the sale still cannot be read.
     */
    class ImportSaleException : Exception("Can't import sale")
}
