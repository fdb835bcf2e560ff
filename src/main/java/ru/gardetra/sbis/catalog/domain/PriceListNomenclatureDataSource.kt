package ru.gardetra.sbis.catalog.domain

import io.reactivex.Single
import ru.gardetra.sbis.catalog_common.data.items.CatalogFilter
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper

/**
 * Источник позиций прайс-листа для каталога.
 */
interface PriceListNomenclatureDataSource {

    /** Страница позиций по фильтру [filter]. */
    fun refreshRx(filter: CatalogFilter): Single<ListResultWrapper<CatalogItemData>>
}
