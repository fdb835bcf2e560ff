// Stand-in for the native entry points PrestoDevicesPrinter.create2 and createProductionSitesOC under Robolectric (the core is not here).
package ru.gardetra.sbis.presto.g;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PrestoDevicesPrinter.class, callNativeMethodsByDefault = true)
public class ShadowPrestoDevicesPrinter {

    @Implementation
    public static PrestoDevicesPrinter create2(UUID workplaceId) {
        return FakePrestoDevicesPrinter.create2(workplaceId);
    }

    @Implementation
    public static ProductionSitesOC createProductionSitesOC(UUID id, String filter) {
        return FakePrestoDevicesPrinter.createProductionSitesOC(id, filter);
    }
}
