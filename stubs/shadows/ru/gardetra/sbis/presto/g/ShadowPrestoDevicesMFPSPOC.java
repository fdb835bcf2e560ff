// Stand-in for the native entry points PrestoDevicesMFPSPOC.createProductionSitesOC / createSalePointTreeOC under Robolectric (the core is not here).
package ru.gardetra.sbis.presto.g;

import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PrestoDevicesMFPSPOC.class, callNativeMethodsByDefault = true)
public class ShadowPrestoDevicesMFPSPOC {

    @Implementation
    public static ProductionSitesOC createProductionSitesOC(String printerGuid, String salePointGuid) {
        return new FakeProductionSitesOC(printerGuid, salePointGuid);
    }

    @Implementation
    public static SalePointTreeOC createSalePointTreeOC(UUID printerGuid, String nomenclatureGuid) {
        return new FakeSalePointTreeOC(printerGuid, nomenclatureGuid);
    }
}
