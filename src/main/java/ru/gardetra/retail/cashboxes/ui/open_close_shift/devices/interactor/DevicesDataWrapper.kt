/*
 * Mutable holder for the check results of each workplace device (kkm, scanner, payment terminal,
 * printer and scales), each paired with its error where there is one. The constructor only seeds
 * the fields. With no arguments, the kkm starts as Result.Loading and every other device is
 * absent. copy produces a new holder that may carry a different kkm result.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor

import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PaymentTerminalError
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PaymentTerminalViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PrinterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.Result
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScalesViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScannerViewState

/**
 * Устройства рабочего места с их ошибками. null - устройства нет (или его не запрашивали).
 * У терминала без терминала на рабочем месте оба значения пары null.
 */
@Suppress("UNCHECKED_CAST")
internal class DevicesDataWrapper(
    kkmInfo: Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>> = Result.Loading,
    scannerInfo: Pair<ScannerViewState, DeviceError.CheckDeviceByButtonError?>? = null,
    paymentTerminalInfo: Pair<PaymentTerminalViewState?, PaymentTerminalError?>? = null,
    printerInfo: Pair<PrinterViewState, DeviceError.CheckDeviceByButtonError?>? = null,
    scalesInfo: Pair<ScalesViewState, DeviceError.CheckDeviceByButtonError?>? = null
) {
    var kkmDataWrapperResult = kkmInfo
    var scannerDataWrapper = scannerInfo
    /**
     * The cast changes only the declared type. Generics are erased, so a pair holding two nulls is
     * stored as given, and its first value can still be null when read.
     */
    var paymentTerminalDataWrapper = paymentTerminalInfo as Pair<PaymentTerminalViewState, PaymentTerminalError?>?
    var printerDataWrapper = printerInfo
    var scalesDataWrapper = scalesInfo

    /**
     * The other devices carry over as the same Pair references. The new holder has its own fields,
     * though, so reassigning one later leaves the source holder untouched.
     */
    fun copy(kkmDataWrapperResult: Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>> = this.kkmDataWrapperResult) =
        DevicesDataWrapper(kkmDataWrapperResult, scannerDataWrapper, paymentTerminalDataWrapper, printerDataWrapper, scalesDataWrapper)
}
