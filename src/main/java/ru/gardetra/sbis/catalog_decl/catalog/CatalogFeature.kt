package ru.gardetra.sbis.catalog_decl.catalog

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import java.util.UUID

/**
 * Каталог номенклатуры: экран выбора из каталога и выбранные в нём позиции.
 */
interface CatalogFeature {

    /**
     * Экран выбора из каталога.
     *
     * @param searchText начальный поисковый запрос
     * @param folderId раздел, который открыть; null - корень
     * @param isMultiSelect после выбора экран остаётся открытым
     */
    fun createChooseFromCatalogHostFragment(searchText: String?, folderId: Long?, isMultiSelect: Boolean): Fragment

    /** Карточка номенклатуры [nomenclatureId]. */
    fun createNomenclatureFragment(nomenclatureId: UUID): Fragment

    /** Отдать позицию, выбранную в каталоге. */
    fun onItemChosen(item: CatalogItemData)

    /** Позиции, выбранные в каталоге. */
    fun observeChosenItems(): Observable<CatalogItemData>
}
