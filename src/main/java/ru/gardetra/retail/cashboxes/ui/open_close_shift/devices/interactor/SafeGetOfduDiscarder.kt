package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor

import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DateTimeCheckViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.Result
import ru.gardetra.sbis.crud.sale.model.CashRegister
import ru.gardetra.sbis.crud.sale.model.OFDUntransmittedDocumentsInfoInside

/**
 * Принимает сведения о не переданных в ОФД документах и собирает состояние кассы с ошибками
 * сверки времени и ОФД.
 */
internal class SafeGetOfduDiscarder(
    private val interactor: DeviceListInteractorImpl,
    private val errors: MutableList<DeviceErrorCode>,
    private val cashRegister: CashRegister,
    private val dateTimeCheckViewState: DateTimeCheckViewState?
) : (Pair<OFDUntransmittedDocumentsInfoInside?, DeviceErrorCode?>) -> Result<Pair<CashRegisterViewState?, List<DeviceErrorCode>?>> {

    override fun invoke(
        ofduCheck: Pair<OFDUntransmittedDocumentsInfoInside?, DeviceErrorCode?>
    ): Result<Pair<CashRegisterViewState?, List<DeviceErrorCode>?>> {
        ofduCheck.second?.let { if (it !in errors) errors.add(it) }
        // Копия: повторный ответ ОФД не должен дублировать коды документов в общем списке.
        return interactor.prepareKkmCheckSettingsTimeResult(ArrayList(errors), cashRegister, dateTimeCheckViewState, ofduCheck.first)
    }
}
