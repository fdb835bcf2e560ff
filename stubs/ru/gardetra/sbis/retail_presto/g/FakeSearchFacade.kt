// Stand-in for the native core's search facade (SearchFacade, its CppProxy is native; the core is not here):
// the catalogue of CommonNomenclatureFacade searched within the price lists of PricelistSections.kt.
package ru.gardetra.sbis.retail_presto.g

import ru.gardetra.sbis.pricing.generated.PricelistData
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFilter
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureListResult
import ru.gardetra.sbis.pricing.generated.PricelistSections

/**
 * Поиск номенклатуры, как у [CommonNomenclatureFacade.refresh].
 * Ищет в прайс-листе фильтра, без него - в прайс-листах склада фильтра, без склада - во всём каталоге;
 * товар, которого нет ни в одном прайс-листе, продаётся по цене каталога везде. Цена - первого из этих прайс-листов, где товар есть.
 */
class FakeSearchFacade : SearchFacade() {

    override fun search(f: PricelistNomenclatureFilter): SearchResult {
        val pricelists = f.pricelistId?.let(::listOf) ?: f.warehouseId?.let { synchronized(PricelistData) { PricelistData.links[it].orEmpty() } }
        val listed = PricelistSections.sections.flatMap { it.itemIds }.toSet()
        val found = CommonNomenclatureFacade.instance().refresh(f).result.mapNotNull { item ->
            if (pricelists == null || item.id !in listed) return@mapNotNull item
            pricelists.firstOrNull { item.id in PricelistSections.itemIds(it) }?.let { PricelistSections.withPrice(it, item) }
        }
        return SearchResult(PricelistNomenclatureListResult(found, null), null, false)
    }
}
