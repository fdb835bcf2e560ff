// Stand-in for the native entry point SaleNomenclatureBinding.create under Robolectric (the core is not here).
package ru.gardetra.sbis.presto.g;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SaleNomenclatureBinding.class, callNativeMethodsByDefault = true)
public class ShadowSaleNomenclatureBinding {

    @Implementation
    public static SaleNomenclatureBinding create(UUID uuid) {
        return new FakeSaleNomenclatureBinding(uuid);
    }
}
