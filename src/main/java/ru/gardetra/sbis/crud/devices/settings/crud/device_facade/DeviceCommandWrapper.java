package ru.gardetra.sbis.crud.devices.settings.crud.device_facade;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import ru.gardetra.devices.settings.generated.DataRefreshedDeviceFacadeCallback;
import ru.gardetra.devices.settings.generated.DeviceFilter;
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;

/**
 * Обёртка команд для работы с устройствами.
 */
public interface DeviceCommandWrapper {

    /**
     * Команда получения списка устройств.
     */
    BaseListObservableCommand<PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback> getListCommand();

    /**
     * Устройства текущего рабочего места; пусто, если оно не выбрано.
     */
    Maybe<List<DeviceInside>> getCurrentWorkplaceDevices();

    /**
     * Активный платёжный терминал текущего рабочего места; пусто, если его нет.
     */
    Maybe<DeviceInside> getActivePaymentTerminal();

    DeviceInside getActivePaymentTerminalFromList(List<DeviceInside> devices);

    DeviceInside getActivePrinterFromList(List<DeviceInside> devices);

    DeviceInside getActiveScannerFromList(List<DeviceInside> devices);

    DeviceInside getActiveScalesFromList(List<DeviceInside> devices);

    /**
     * Синхронизировать настройки печати кассы cashRegisterId с облаком.
     */
    Completable syncPrintingSettings(long cashRegisterId);
}
