/*
 * Reads the workplace bound to this device and converts it to the app's model, and checks that
 * workplace's devices for an active KKM. The Maybe variant wraps the synchronous read, so the
 * lookup runs on subscription, on the subscriber's thread. hasActiveKkmSync builds on
 * getCurrentWorkplaceSync and then lists the devices of that workplace.
 */
package ru.gardetra.retail.cashboxescommon.repository.cashboxescache;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import io.reactivex.Maybe;
import ru.gardetra.devices.settings.generated.Device;
import ru.gardetra.devices.settings.generated.DeviceFilter;
import ru.gardetra.devices.settings.generated.DeviceKind;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceRepository;
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepository;
import ru.gardetra.sbis.crud.devices.settings.model.ControllerTypesKt;
import ru.gardetra.sbis.crud.devices.settings.model.Workplace;

/**
 * Рабочее место этого устройства и его касса. Данные читаются у контроллера при каждом вызове.
 */
public class CashboxesCache {

    private final WorkplaceRepository workplaceRepository;
    private final DeviceRepository deviceRepository;

    @Inject
    public CashboxesCache(WorkplaceRepository workplaceRepository, DeviceRepository deviceRepository) {
        this.workplaceRepository = workplaceRepository;
        this.deviceRepository = deviceRepository;
    }

    /**
     * Рабочее место, привязанное к этому устройству; пусто, если устройство не привязано.
     */
    public Maybe<Workplace> getCurrentWorkplace() {
        // Maybe.fromCallable completes empty when the callable returns null, which is how an
        // unbound device gives an empty result instead of an error.
        return Maybe.fromCallable(this::getCurrentWorkplaceSync);
    }

    @Nullable
    public Workplace getCurrentWorkplaceSync() {
        ru.gardetra.devices.settings.generated.Workplace workplace = workplaceRepository.current();
        // The controller's generated Workplace is converted to the Android model; a null from the
        // repository stays null.
        return workplace == null ? null : ControllerTypesKt.toAndroidType(workplace);
    }

    /**
     * У рабочего места этого устройства есть активная ККТ.
     */
    public boolean hasActiveKkmSync() {
        Workplace workplace = getCurrentWorkplaceSync();
        // Without a workplace there are no devices to check, so the answer is false.
        if (workplace == null) {
            return false;
        }
        DeviceFilter filter = new DeviceFilter();
        // The device filter takes an int workplace id, so the model's id is cast.
        filter.setByWorkplace((int) workplace.getId());
        // Scans the workplace's devices in order and stops at the first active KKM; an empty list
        // or one with only inactive or other kinds of devices gives false.
        for (Device device : deviceRepository.list(filter).getResult()) {
            if (device.getKind() == DeviceKind.KKM && device.isActive()) {
                return true;
            }
        }
        return false;
    }
}
