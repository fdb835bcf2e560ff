package ru.gardetra.retail.cashboxescommon.repository

import java.math.BigDecimal
import javax.inject.Inject
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
import ru.gardetra.sbis.sale.mobile.generated.BasicSaleNomenclature

/**
 * Партии и остатки товаров позиций.
 */
class BatchRepository @Inject constructor(
    private val nomenclatureFacade: DependencyProvider<CommonNomenclatureFacade>
) {

    /** Партия позиции и остаток товара; ядро не ведёт партий, остаток - по складу. */
    fun getBatchAndBalance(nomenclature: BasicSaleNomenclature): Pair<SaleFeature.IndicatedBatch?, BigDecimal?> =
        null to nomenclature.nomenclatureKey?.let { nomenclatureFacade.get().findById(it.leastSignificantBits)?.balance }
}
