// Stand-in for the native core's binding of the common nomenclature facade (the catalogue and the price list are not here):
// a small catalogue in memory, searched by barcode, custom code, article or name.
package ru.gardetra.sbis.retail_presto.g

import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import ru.gardetra.sbis.catalog.generated.PacksModel
import ru.gardetra.sbis.pricing.generated.NomType
import ru.gardetra.sbis.pricing.generated.NomenclaturePackModel
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFilter
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureListResult
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.pricing.generated.SubAccounting

class CommonNomenclatureFacade private constructor() {

    /**
     * Каталог: хлеб штуками и лотками по 6, два товара на одном штрихкоде (молоко), лекарство, табак в пачках по 20 и по 25,
     * табак с МРЦ ниже единой минимальной цены; кефир продается на патенте, остальное - на общей системе налогообложения.
     */
    val catalog: MutableList<PricelistNomenclatureModel> = (listOf(
        PricelistNomenclatureModel(1, "Хлеб белый", BigDecimal("50.00"), listOf("4600000000011"), article = "BR-1", balance = BigDecimal(100),
            pack = NomenclaturePackModel("Лоток", BigDecimal(6))),
        PricelistNomenclatureModel(2, "Молоко 2,5%", BigDecimal("80.00"), listOf("4600000000028"), balance = BigDecimal(20)),
        PricelistNomenclatureModel(3, "Молоко 3,2%", BigDecimal("90.00"), listOf("4600000000028"), balance = BigDecimal(20)),
        PricelistNomenclatureModel(4, "Аспирин", BigDecimal("120.00"), listOf("4600000000035"),
            nomType = NomType(SubAccounting.MEDICATIONS), balance = BigDecimal(10)),
        PricelistNomenclatureModel(5, "Сигареты", BigDecimal("200.00"), listOf("4600000000042"),
            nomType = NomType(SubAccounting.MARKED), mpGroup = "TOBACCO_CONSUMER",
            pack = NomenclaturePackModel("Блок", BigDecimal(20)), balance = BigDecimal(50)),
        PricelistNomenclatureModel(6, "Сигариллы", BigDecimal("300.00"), listOf("4600000000059"),
            nomType = NomType(SubAccounting.MARKED), mpGroup = "TOBACCO_CONSUMER",
            pack = NomenclaturePackModel("Коробка", BigDecimal(25)), balance = BigDecimal(50)),
        PricelistNomenclatureModel(7, "Кефир", BigDecimal("70.00"), listOf("4600000000066"), customCodes = listOf("777"),
            balance = BigDecimal(1), taxSystem = 0x20),
        PricelistNomenclatureModel(8, "Йогурт", BigDecimal("60.00"), listOf("4600000000073"), balance = BigDecimal(5),
            expirationDate = Date(0)),
        PricelistNomenclatureModel(9, "Сигареты тонкие", BigDecimal("120.00"), listOf("4600000000080"),
            nomType = NomType(SubAccounting.MARKED), mpGroup = "TOBACCO_CONSUMER",
            pack = NomenclaturePackModel("Пачка", BigDecimal(10)), balance = BigDecimal(50), maxRetailPrice = BigDecimal("100.00"))
    ) + codedGoods()).toMutableList()

    /** Поиск по фильтру: штрихкод - точное совпадение, иначе запрос - по коду, артикулу или части названия. */
    fun refresh(filter: PricelistNomenclatureFilter): PricelistNomenclatureListResult {
        val barcode = filter.barcode
        val query = filter.searchQuery
        val found = catalog.filter {
            when {
                barcode != null -> barcode in it.barcodes
                query.isNullOrBlank() -> true
                else -> it.customCodes?.contains(query) == true || it.article == query || it.name.contains(query, ignoreCase = true)
            }
        }
        val pageSize = filter.nav?.pageSize?.toInt() ?: found.size
        val page = filter.nav?.page?.toInt() ?: 0
        val metadata = if (filter.calcTotal == true) hashMapOf("total" to found.size.toString()) else null
        return PricelistNomenclatureListResult(found.drop(page * pageSize).take(pageSize), metadata)
    }

    fun findById(id: Long): PricelistNomenclatureModel? = catalog.firstOrNull { it.id == id }

    companion object {
        private val INSTANCE = CommonNomenclatureFacade()

        @JvmStatic
        fun instance(): CommonNomenclatureFacade = INSTANCE
    }

    /**
     * Каталог прайс-листа [PricelistNomenclatureFilter.pricelistId]: при отборе по родителю - разделы корня с товарами
     * без раздела или товары раздела [PricelistNomenclatureFilter.parentSectionId], иначе поиск по всему прайс-листу
     * (без прайс-листа - по всему каталогу), с ценами прайс-листа. Запрос ищет по части названия, коду и артикулу.
     */
    fun list(filter: PricelistNomenclatureFilter): PricelistNomenclatureListResult {
        val sections = ru.gardetra.sbis.pricing.generated.PricelistSections
        val pricelistId = filter.pricelistId
        val query = filter.searchQuery
        val excluded = filter.excludedFoldersUuids.orEmpty()
        val matches = { item: PricelistNomenclatureModel ->
            query.isNullOrBlank() || item.customCodes?.contains(query) == true || item.article == query ||
                item.name.contains(query, ignoreCase = true)
        }
        val found = if (filter.byParentId == true && pricelistId != null) {
            val parentId = filter.parentSectionId
            if (parentId == null) {
                val named = sections.namedSections(pricelistId)
                    .map { PricelistNomenclatureModel(it.id, it.name, null, isSection = true) }
                    .filter { it.catalogUuid !in excluded }
                val withoutSection = sections.sections
                    .filter { it.pricelistId == pricelistId && it.name.isEmpty() }
                    .flatMap { it.itemIds }.mapNotNull(::findById).filter(matches)
                if (query.isNullOrBlank()) named + withoutSection else withoutSection
            } else {
                sections.section(parentId)?.itemIds.orEmpty().mapNotNull(::findById).filter(matches)
            }
        } else {
            val itemIds = pricelistId?.let { sections.itemIds(it) }
            catalog.filter { (itemIds == null || it.id in itemIds) && matches(it) }
        }
        val pageSize = filter.nav?.pageSize?.takeIf { it > 0 } ?: found.size
        val page = filter.nav?.page ?: 0
        val metadata = if (filter.calcTotal == true) hashMapOf("total" to found.size.toString()) else null
        return PricelistNomenclatureListResult(
            found.drop(page * pageSize).take(pageSize).map { sections.withPrice(pricelistId, it) }, metadata,
            found.size > (page + 1) * pageSize
        )
    }
    /** Товары с кодом маркировки (обувь) и с серийными номерами (смартфон). */
    private fun codedGoods(): List<PricelistNomenclatureModel> = listOf(
        PricelistNomenclatureModel(11, "Туфли", BigDecimal("3000.00"), listOf("4600000000097"),
            nomType = NomType(SubAccounting.MARKED), mpGroup = "SHOES", balance = BigDecimal(5)),
        PricelistNomenclatureModel(12, "Смартфон", BigDecimal("15000.00"), listOf("4600000000103"),
            nomType = NomType(SubAccounting.SERIAL_NUMBERS), balance = BigDecimal(5))
    )

    /** Цены упаковок номенклатуры по ее идентификатору записи. */
    private val packPrices = mutableMapOf<UUID, Pair<String?, BigDecimal>>()

    /** Цена упаковки [pack] номенклатуры [originalId]. */
    @Synchronized
    fun setPriceForPack(originalId: UUID, price: BigDecimal, pack: PacksModel) {
        packPrices[originalId] = pack.pack?.name to price
    }
}
