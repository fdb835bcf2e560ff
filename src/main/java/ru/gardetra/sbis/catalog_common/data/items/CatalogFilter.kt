package ru.gardetra.sbis.catalog_common.data.items

import java.util.UUID
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.commonstorekeeper.data.Filter
import ru.gardetra.sbis.model.generated.SortMode

/**
 * Фильтр каталога прайс-листа.
 *
 * @property byText поисковый запрос
 * @property parentId раздел, содержимое которого показать; null - корень
 * @property byWarehouseId склад, по которому отбирать позиции
 * @property withBalanceFor склад, остатки которого показать
 * @property excludedFoldersList разделы, исключённые из выдачи
 * @property offset смещение страницы, count - её размер
 * @property useList взять имеющиеся данные, без обновления с облака
 */
data class CatalogFilter(
    override val state: Filter.State = Filter.State.BROWSE,
    val byText: String? = null,
    val parentId: Long? = null,
    val parentUuid: UUID? = null,
    val priceListId: Long? = null,
    val byWarehouseId: Long? = null,
    val withBalanceFor: Long? = null,
    val excludedFoldersList: ArrayList<UUID>? = null,
    val sort: CatalogSort? = null,
    val offset: Long = 0,
    val count: Long = DEFAULT_PAGE_SIZE,
    val useList: Boolean = false
) : Filter {

    companion object {
        const val DEFAULT_PAGE_SIZE = 30L
    }
}

/** Сортировка каталога по полю [field]. */
data class CatalogSort(val field: String, val ascending: Boolean)

fun CatalogSort.toController(): SortMode = SortMode(field, ascending)

/** Товарная группа маркировки по её имени в ядре; неизвестная - null. */
fun String.toUI(): NomenclatureType? = NomenclatureType.values().firstOrNull { it.name.equals(this, ignoreCase = true) }
