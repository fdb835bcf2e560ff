// Stand-in for the native entry points PrestoDevicesKkm.create2, createProductionSitesOC and saveAsyncWithActions under Robolectric (the core is not here).
package ru.gardetra.sbis.presto.g;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ru.gardetra.devices.settings.generated.Device;
import ru.gardetra.devices.settings.generated.DeviceCardSaveARCB;
import ru.gardetra.devices.settings.generated.KkmCardSaveArgs;
import ru.gardetra.sbis.common.generated.AsyncResult;

@Implements(value = PrestoDevicesKkm.class, callNativeMethodsByDefault = true)
public class ShadowPrestoDevicesKkm {

    @Implementation
    public static PrestoDevicesKkm create2(UUID uuid) {
        return FakePrestoDevicesKkm.create2(uuid);
    }

    @Implementation
    public static AsyncResult saveAsyncWithActions(Device device, KkmCardSaveArgs args, DeviceCardSaveARCB arcb) {
        return FakePrestoDevicesKkm.saveAsyncWithActions(device, args, arcb);
    }

    @Implementation
    public static ProductionSitesOC createProductionSitesOC(UUID id, String filter) {
        return FakePrestoDevicesKkm.createProductionSitesOC(id, filter);
    }
}
