// Stand-in for the native core's pricing binding: the simple sale's tiles, built from the price lists' sections
// (PricelistSections.kt) over the catalogue of CommonNomenclatureFacade (plain JVM, in memory).
package ru.gardetra.sbis.pricing.generated

import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade

/**
 * Фильтр секций упрощённой продажи: в секции не больше [columnCount] * [rowCount] товаров,
 * секции [excludedFolders] пропускаются, [navigation] листает секции.
 */
data class SimpleSaleFilter(
    val pricelistId: Long,
    val columnCount: Int,
    val rowCount: Int,
    val excludedFolders: ArrayList<UUID>,
    val navigation: Navigation
)

/** Товар прайс-листа для плитки. */
data class SimplifiedNomenclature(val id: Long, val name: String, val price: BigDecimal?)

/** Секция прайс-листа с товарами; у плоского прайс-листа секция без названия. */
data class SimplifiedNomenclatureSection(val id: Long, val name: String, val nomenclatures: ArrayList<SimplifiedNomenclature>)

data class ListResultOfSimplifiedNomenclatureSectionMapOfStringString(
    val result: ArrayList<SimplifiedNomenclatureSection>,
    val haveMore: Boolean,
    val metaData: HashMap<String, String>
)

class SimpleSaleFacade private constructor() {

    private fun nomenclatures(section: PricelistSection): List<SimplifiedNomenclature> =
        section.itemIds.mapNotNull { CommonNomenclatureFacade.instance().findById(it) }
            .map { SimplifiedNomenclature(it.id, it.name, it.price) }

    /** Секции, содержимое которых уже на устройстве: пусто, пока прайс-лист не синхронизирован. */
    fun list(filter: SimpleSaleFilter): ListResultOfSimplifiedNomenclatureSectionMapOfStringString =
        if (PriceEntityFacade.instance().isPriceSyncComplete(filter.pricelistId)) refresh(filter)
        else ListResultOfSimplifiedNomenclatureSectionMapOfStringString(ArrayList(), false, HashMap())

    fun refresh(filter: SimpleSaleFilter): ListResultOfSimplifiedNomenclatureSectionMapOfStringString {
        val limit = filter.columnCount * filter.rowCount
        val sections = PricelistSections.sections
            .filter { it.pricelistId == filter.pricelistId && UUID(3, it.id) !in filter.excludedFolders }
            .map { SimplifiedNomenclatureSection(it.id, it.name, ArrayList(nomenclatures(it).take(limit))) }
        val (page, haveMore) = PricelistData.page(sections, filter.navigation)
        return ListResultOfSimplifiedNomenclatureSectionMapOfStringString(page, haveMore, HashMap())
    }

    /** Все товары секции [sectionId] прайс-листа [pricelistId]; остатки каталога от склада не зависят. */
    fun getNomenclaturesBySection(sectionId: Long, warehouseId: Long, pricelistId: Long): ArrayList<SimplifiedNomenclature> =
        ArrayList(PricelistSections.section(sectionId)?.takeIf { it.pricelistId == pricelistId }?.let(::nomenclatures).orEmpty())

    companion object {
        private val INSTANCE = SimpleSaleFacade()

        @JvmStatic
        fun instance(): SimpleSaleFacade = INSTANCE
    }
}
