// Stand-in for the native core's binding of the sale facade (the core and the cash register are not here): pays a sale
// of the common sale facade on the current workplace's cash register in the open shift and reads the sales it paid.
package ru.gardetra.sbis.sale.mobile.generated

import java.util.Date
import java.util.UUID
import ru.gardetra.devices.fiscal_dr.generated.PaymentSums
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid
import ru.gardetra.sbis.crm.generated.ClientService
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade

/** Состояние чека, отправленного на удаленную кассу. */
enum class OperationKkmRemoteState { NEW, IN_PROGRESS, DONE, ERROR }

/** Продажа ядра; оплаченная локальная продажа закрыта ([closedDateTime]). */
class SaleModel(
    val uuid: UUID,
    val isRemote: Boolean,
    val closedDateTime: Date?,
    val remoteState: Int?,
    val remoteMessage: String?,
    /** Числовой идентификатор клиента продажи. */
    val customerId: Long? = null
)

class SaleData(val saleModel: SaleModel)

class SaleFacade private constructor() {

    /**
     * Оплатить продажу сразу: нужна активная касса текущего рабочего места и открытая смена,
     * чек проводит [pay].
     */
    fun instantPay(saleUuid: UUID, sums: PaymentSums): SaleData {
        if (DeviceFacade.instance().activeDevice == null) {
            throw SaleMobileException(NO_CONNECTION_WITH_DEVICE, "No active cash register", "Нет связи с кассой")
        }
        if (ShiftKkmFacade.instance().shiftStatus != ShiftStatus.OPENED) {
            throw SaleMobileException(SHIFT_NOT_OPENED, "Shift is not opened", "Смена не открыта")
        }
        return pay(saleUuid, sums)
    }

    /** Оплатить продажу: чек проводит [CommonSaleFacade.pay], продажа закрывается. */
    fun pay(saleUuid: UUID, sums: PaymentSums): SaleData {
        CommonSaleFacade.instance().pay(saleUuid, sums)
        return readSale(saleUuid)
    }

    /** Оплаченная (закрыта временем своего чека в смене) или начатая продажа этой кассы; смена не проверяется. */
    fun readSale(saleUuid: UUID): SaleData {
        val data = CommonSaleFacade.instance().findSaleData(saleUuid)
            ?: throw SaleMobileException(CommonSaleFacade.SALE_NOT_FOUND, "Sale $saleUuid not found", "Продажа не найдена")
        val closed = ShiftKkmFacade.instance().getOperation(saleUuid)?.first?.dateTime
        return SaleData(SaleModel(saleUuid, false, closed, null, null, data.clientData?.uuid?.let { ClientService.instance().read(it)?.id }))
    }

    /**
     * Импорт продаж других касс из облака. Облака здесь нет: импорт удается, только если все продажи
     * уже есть на этой кассе. Колбек вызывается в этом же потоке.
     */
    fun importSalesAsync(saleUuids: ArrayList<UUID>, callback: AsyncResultCallBackVoid): AsyncResult {
        val missing = saleUuids.firstOrNull { runCatching { readSale(it) }.isFailure }
        if (missing == null) callback.onDone() else callback.onError(CommonSaleFacade.SALE_NOT_FOUND, "Продажа $missing не найдена")
        return AsyncResult()
    }

    companion object {
        private const val NO_CONNECTION_WITH_DEVICE = -100010
        private const val SHIFT_NOT_OPENED = -100051

        private val INSTANCE = SaleFacade()

        @JvmStatic
        fun instance(): SaleFacade = INSTANCE
    }
}
