// Stand-in for the native entry point SaleNomenclatureOC.create under Robolectric (the core is not here).
package ru.gardetra.sbis.presto.g;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SaleNomenclatureOC.class, callNativeMethodsByDefault = true)
public class ShadowSaleNomenclatureOC {

    @Implementation
    public static SaleNomenclatureOC create() {
        return new FakeSaleNomenclatureOC();
    }
}
