// Stand-in for the native core's pricing binding: the sections of the price lists kept in PricelistFacades.kt,
// over the items of the catalogue kept in CommonNomenclatureFacade (plain JVM, in memory).
package ru.gardetra.sbis.pricing.generated

import java.math.BigDecimal

/**
 * Раздел прайс-листа [pricelistId]: товары каталога с идентификаторами [itemIds].
 */
class PricelistSection(val id: Long, val pricelistId: Long, val name: String, val itemIds: List<Long>)

/** Содержимое прайс-листов: разделы и товары; у плоского прайс-листа один раздел без названия. */
object PricelistSections {

    val sections: List<PricelistSection> = listOf(
        PricelistSection(101, 1, "Хлеб", listOf(1)),
        PricelistSection(102, 1, "Молочные продукты", listOf(2, 3, 7, 8)),
        PricelistSection(103, 1, "Аптека", listOf(4)),
        PricelistSection(104, 1, "Табак", listOf(5, 6)),
        PricelistSection(201, 2, "", listOf(1, 2, 3, 7)),
        PricelistSection(301, 3, "", listOf(7, 8))
    )

    /** Разделы прайс-листа с названием (у плоского их нет). */
    fun namedSections(pricelistId: Long): List<PricelistSection> =
        sections.filter { it.pricelistId == pricelistId && it.name.isNotEmpty() }

    /** Все товары прайс-листа по разделам. */
    fun itemIds(pricelistId: Long): List<Long> =
        sections.filter { it.pricelistId == pricelistId }.flatMap { it.itemIds }

    fun section(id: Long): PricelistSection? = sections.firstOrNull { it.id == id }

    /** Цены прайс-листов по товарам; товара нет в списке - цена из каталога (так у розничного прайс-листа). */
    private val prices: Map<Long, Map<Long, BigDecimal>> = mapOf(
        2L to mapOf(1L to BigDecimal("45.00"), 2L to BigDecimal("72.00"), 3L to BigDecimal("81.00"), 7L to BigDecimal("63.00")),
        3L to mapOf(7L to BigDecimal("56.00"), 8L to BigDecimal("48.00"))
    )

    /** Товар [item] с ценой прайс-листа [pricelistId]; null - без прайс-листа, по цене каталога. */
    fun withPrice(pricelistId: Long?, item: PricelistNomenclatureModel): PricelistNomenclatureModel =
        prices[pricelistId]?.get(item.id)?.let { item.copy(price = it) } ?: item
}
