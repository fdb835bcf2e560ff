// Stand-in for the native core's pricing binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.pricing.generated

import java.util.UUID
import ru.gardetra.sbis.library.generated.LocalStatus

/** Вид записи реестра цен. */
enum class PriceEntityType { PRICELIST, PRICELIST_HIERARCHIC }

/** Страница списка: номер страницы с 0 и её размер. */
data class Navigation(val page: Int = 0, val pageSize: Int = 0) {
    constructor(page: Int, pageSize: Long) : this(page, pageSize.toInt())
}

/**
 * Прайс-лист, доступный складу.
 *
 * @property isLinked прайс-лист связан со складом фильтра.
 */
data class AvailablePricelistModel(
    val key: UUID = UUID(0, 0),
    val id: Long = 0,
    val name: String = "",
    val type: PriceEntityType = PriceEntityType.PRICELIST,
    val localStatus: LocalStatus = LocalStatus.LS_SYNCHRONIZED,
    val isLinked: Boolean = false
)

/** Прайс-лист, связанный со складом [warehouseId]. */
data class LinkedPricelistModel(
    val key: UUID = UUID(0, 0),
    val id: Long = 0,
    val name: String = "",
    val type: PriceEntityType = PriceEntityType.PRICELIST,
    val warehouseId: Long = 0
)

/** Фильтр доступных прайс-листов: по вхождению [search] в название, связь - со складом [warehouseId]. */
data class AvailablePricelistFilter(val search: String, val navigation: Navigation, val warehouseId: Long)

/** Фильтр прайс-листов склада [warehouseId]; [type] null - любого вида. */
data class LinkedPricelistFilter(
    val warehouseId: Long,
    val search: String,
    val navigation: Navigation,
    val type: PriceEntityType?
)

data class ListResultOfAvailablePricelistModelMapOfStringString(
    val result: ArrayList<AvailablePricelistModel>,
    val haveMore: Boolean,
    val metaData: HashMap<String, String>
)

data class ListResultOfLinkedPricelistModelMapOfStringString(
    val result: ArrayList<LinkedPricelistModel>,
    val haveMore: Boolean,
    val metaData: HashMap<String, String>
)

abstract class DataRefreshedAvailablePricelistFacadeCallback {
    abstract fun onEvent(param: HashMap<String, String>)
}

abstract class DataRefreshedLinkedPricelistFacadeCallback {
    abstract fun onEvent(param: HashMap<String, String>)
}
