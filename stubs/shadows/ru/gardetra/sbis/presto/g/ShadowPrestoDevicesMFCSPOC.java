// Stand-in for the native entry point PrestoDevicesMFCSPOC.createSalePointTreeOC under Robolectric (the core is not here).
package ru.gardetra.sbis.presto.g;

import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PrestoDevicesMFCSPOC.class, callNativeMethodsByDefault = true)
public class ShadowPrestoDevicesMFCSPOC {

    @Implementation
    public static SalePointTreeOC createSalePointTreeOC(UUID uuid, String recordId) {
        return new FakeSalePointTreeOC(uuid, recordId);
    }
}
