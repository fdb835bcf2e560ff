package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

import androidx.databinding.ObservableBoolean
import java.util.Date
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.devices.settings.model.TimeZoneInside
import ru.gardetra.sbis.crud.sale.model.CashRegister
import ru.gardetra.sbis.crud.sale.model.DateTimeCheckStatusInside
import ru.gardetra.sbis.crud.sale.model.KkmInfoInside
import ru.gardetra.sbis.crud.sale.model.KkmWarningInside
import ru.gardetra.sbis.crud.sale.model.OFDUntransmittedDocumentsInfoInside
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings

/**
 * Состояние кассы (ККТ) в проверке оборудования.
 *
 * @property cashRegister касса; пустая, пока касса не получена.
 * @property unsentDocumentState состояние документов, не переданных в ОФД.
 */
class CashRegisterViewState(
    var cashRegister: CashRegister = CashRegister(),
    var unsentDocumentState: UnsentDocumentState? = null
) : DeviceViewState(R.drawable.cashboxes_ic_kkm, R.string.cashboxes_device_check_kkm_title) {

    override val isChecked = ObservableBoolean(false)
    override val isLoading = ObservableBoolean(false)

    /** Есть ли ошибки или предупреждения у кассы. */
    val hasErrors = ObservableBoolean(false)

    var kkmInfoInside: KkmInfoInside? = null
    var salesPointTaxSystems: List<TaxSystem>? = null
    var salesPoints: List<SalesPoint>? = null
    var timeZones: List<TimeZoneInside>? = null
    var kkmWarnings: List<KkmWarningInside>? = null
    var retailSettings: RetailSettings? = null
    var dateTimeCheckViewState: DateTimeCheckViewState? = null
    var ofdu: OFDUntransmittedDocumentsInfoInside? = null

    val isConnected: Boolean
        get() = cashRegister.isConnected

    /** Документы не уходят в ОФД так долго, что касса заблокирована. */
    val criticalUnsentDocumentError: Boolean
        get() = unsentDocumentState?.criticalUnsentDocumentError == true

    val fdCriticalError: Boolean
        get() = kkmInfoInside?.fdCriticalError == true

    val dateTimeCheckStatus: DateTimeCheckStatusInside?
        get() = dateTimeCheckViewState?.dateTimeCheckStatus

    /** Время ККТ; null, если его не получили. */
    val kkmDateTime: Date?
        get() = dateTimeCheckViewState?.kkmDateTime

    /** Можно ли выставить время на ККТ из приложения. */
    val dateTimeSet: Boolean
        get() = dateTimeCheckViewState?.supportedOperations?.dateTimeSet == true

    /** Часовой пояс точки продаж. */
    val timeZoneName: String?
        get() = salesPoints?.firstOrNull()?.settings?.timeZoneName
}
