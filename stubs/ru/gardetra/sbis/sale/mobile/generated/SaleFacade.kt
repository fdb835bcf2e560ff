// Stand-in for the native core's binding of the sale facade (the core and the cash register are not here): pays a sale
// of the common sale facade on the current workplace's cash register in the open shift.
package ru.gardetra.sbis.sale.mobile.generated

import java.util.Date
import java.util.UUID
import ru.gardetra.devices.fiscal_dr.generated.PaymentSums
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.DeviceKind
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade

/** Состояние чека, отправленного на удаленную кассу. */
enum class OperationKkmRemoteState { NEW, IN_PROGRESS, DONE, ERROR }

/** Продажа ядра; оплаченная локальная продажа закрыта ([closedDateTime]). */
class SaleModel(
    val uuid: UUID,
    val isRemote: Boolean,
    val closedDateTime: Date?,
    val remoteState: Int?,
    val remoteMessage: String?
)

class SaleData(val saleModel: SaleModel)

class SaleFacade private constructor() {

    /**
     * Оплатить продажу сразу: нужна активная касса текущего рабочего места и открытая смена,
     * чек проводит [CommonSaleFacade.pay].
     */
    fun instantPay(saleUuid: UUID, sums: PaymentSums): SaleData {
        val workplace = WorkplaceFacade.instance().current()
        val kkm = workplace != null && DeviceFacade.instance()
            .list(DeviceFilter().apply { byWorkplace = workplace.id.toInt() })
            .result.any { it.kind == DeviceKind.KKM && it.isActive }
        if (!kkm) throw SaleMobileException(NO_CONNECTION_WITH_DEVICE, "No active cash register", "Нет связи с кассой")
        if (ShiftKkmFacade.instance().shiftStatus != ShiftStatus.OPENED) {
            throw SaleMobileException(SHIFT_NOT_OPENED, "Shift is not opened", "Смена не открыта")
        }
        CommonSaleFacade.instance().pay(saleUuid, sums)
        return SaleData(SaleModel(saleUuid, false, Date(), null, null))
    }

    companion object {
        private const val NO_CONNECTION_WITH_DEVICE = -100010
        private const val SHIFT_NOT_OPENED = -100051

        private val INSTANCE = SaleFacade()

        @JvmStatic
        fun instance(): SaleFacade = INSTANCE
    }
}
