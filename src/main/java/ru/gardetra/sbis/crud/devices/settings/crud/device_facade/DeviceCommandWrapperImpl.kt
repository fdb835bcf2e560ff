/*
 * Reads the devices of the current workplace through a single list command and picks the first
 * active device of a given kind from such a list. getCurrentWorkplaceDevices chains three steps:
 * the workplace lookup, a list request filtered by that workplace, and extraction of the data
 * list. getActivePaymentTerminal builds on it. The print settings sync reuses the same command to
 * refresh an unfiltered list.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.device_facade

import io.reactivex.Completable
import io.reactivex.Maybe
import ru.gardetra.devices.settings.generated.DataRefreshedDeviceFacadeCallback
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceKind
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand

/**
 * Реализация [DeviceCommandWrapper].
 *
 * @param workplaceFacade фасад рабочих мест, по нему определяется текущее рабочее место.
 */
class DeviceCommandWrapperImpl(
    private val deviceListCommand: BaseListObservableCommand<PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback>,
    private val workplaceFacade: WorkplaceFacade
) : DeviceCommandWrapper {

    override fun getListCommand() = deviceListCommand

    /**
     * Maybe.fromCallable completes empty when current() returns null, so with no workplace no list
     * request is made.
     */
    override fun getCurrentWorkplaceDevices(): Maybe<List<DeviceInside>> =
        Maybe.fromCallable { workplaceFacade.current() }
            .flatMap { workplace ->
                val filter = DeviceFilter().apply { byWorkplace = workplace.id.toInt() }
                // Only the first emitted result is taken, and later emissions of the command are
                // dropped; a stream that completes with no emission gives an empty Maybe.
                deviceListCommand.list(filter).firstElement()
            }
            .map { it.dataList }

    /**
     * Без текущего рабочего места терминала нет.
     */
    override fun getActivePaymentTerminal(): Maybe<DeviceInside> =
        getCurrentWorkplaceDevices().flatMap { devices -> Maybe.fromCallable { getActivePaymentTerminalFromList(devices) } }

    override fun getActivePaymentTerminalFromList(devices: List<DeviceInside>) =
        devices.firstActive(DeviceKind.PAYMENT_TERMINAL)

    override fun getActivePrinterFromList(devices: List<DeviceInside>) = devices.firstActive(DeviceKind.PRINTER)

    override fun getActiveScannerFromList(devices: List<DeviceInside>) = devices.firstActive(DeviceKind.SCANNER)

    override fun getActiveScalesFromList(devices: List<DeviceInside>) = devices.firstActive(DeviceKind.SCALES)

    /**
     * The first match in list order wins, so with two active printers the earlier one is returned.
     * No match gives null, which the Maybe in getActivePaymentTerminal turns into an empty result.
     */
    private fun List<DeviceInside>.firstActive(kind: DeviceKind): DeviceInside? =
        firstOrNull { it.kind == kind && it.isActive }

    /**
     * Настройки печати хранятся в списке устройств контроллера: синхронизация - его обновление.
     */
    override fun syncPrintingSettings(cashRegisterId: Long): Completable =
        deviceListCommand.refresh(DeviceFilter()).ignoreElements()
}
