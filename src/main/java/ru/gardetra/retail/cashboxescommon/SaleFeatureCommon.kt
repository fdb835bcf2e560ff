package ru.gardetra.retail.cashboxescommon

import androidx.fragment.app.Fragment
import java.math.BigDecimal
import ru.gardetra.retail.cashboxescommon.repository.BatchRepository
import ru.gardetra.retail.cashboxescommon.repository.NomTypeParamsRepository
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature
import ru.gardetra.sbis.sale.mobile.generated.BasicSaleNomenclature

/**
 * Общее у позиций продажи и возврата: прайс-лист, партии, цена каталога.
 */
abstract class SaleFeatureCommon(
    private val batchRepository: BatchRepository,
    private val nomTypeParamsRepository: NomTypeParamsRepository
) {

    abstract fun getPriceListHolder(): SaleFeature.PriceListHolder

    protected val priceListId: Long
        get() = getPriceListHolder().priceListId

    /** Партия позиции и остаток товара. */
    protected fun BasicSaleNomenclature.getBatchAndBalance(): Pair<SaleFeature.IndicatedBatch?, BigDecimal?> =
        batchRepository.getBatchAndBalance(this)

    /** Список партий товара позиции; ядро не ведёт партий. */
    protected fun createBatchListFragment(nomenclature: BasicSaleNomenclature): Fragment =
        throw UnsupportedOperationException("No batches for ${nomenclature.name}")

    /** Цена каталога штуки, изменённая в позиции, записывается в каталог. */
    protected fun updateCatalogPriceIfNeeded(nomenclature: BasicSaleNomenclature, data: SaleFeature.SaleNomenclatureData) {
        val key = nomenclature.nomenclatureKey ?: return
        if (data.selectedPack?.packs == null && nomenclature.catalogPrice?.compareTo(data.catalogPrice) != 0) {
            nomTypeParamsRepository.updateCatalogPrice(key, data.catalogPrice)
        }
    }
}
