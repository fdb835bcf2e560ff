/*
 * Updates the price of a catalog item held by CommonNomenclatureFacade.
 */
package ru.gardetra.retail.cashboxescommon.repository

import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade

/**
 * Параметры товаров каталога.
 */
class NomTypeParamsRepository @Inject constructor(
    private val nomenclatureFacade: DependencyProvider<CommonNomenclatureFacade>
) {

    /** Записать цену каталога [price] товара [nomenclatureKey]. */
    fun updateCatalogPrice(nomenclatureKey: UUID, price: BigDecimal) {
        val catalog = nomenclatureFacade.get().catalog
        // Items are matched on the UUID's low 64 bits. For example, UUID(0, 42) matches the item
        // with id 42.
        val index = catalog.indexOfFirst { it.id == nomenclatureKey.leastSignificantBits }
        // If no item matches, nothing is written.
        if (index >= 0) catalog[index] = catalog[index].copy(price = price)
    }
}
