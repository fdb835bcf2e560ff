// Stand-in for the native entry point PrestoDevicesPrinter.create2 under Robolectric (the core is not here).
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
}
