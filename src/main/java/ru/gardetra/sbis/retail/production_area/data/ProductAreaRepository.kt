/*
 * Serves production areas to the domain layer, returning the same fixed list whatever device and
 * workplace ids are passed.
 */
package ru.gardetra.sbis.retail.production_area.data

import javax.inject.Inject

import ru.gardetra.sbis.declaration.production_area.ProductionArea

class ProductAreaRepository @Inject constructor() {

    fun getProductionAreas(deviceId: Int, workplaceId: Int): List<ProductionArea> {
        return ProductionAreaMocks.getProductionAreasMocks()
    }
}
