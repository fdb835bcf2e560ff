package ru.gardetra.sbis.catalog

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData

/**
 * Каталог номенклатуры. Экран выбора из каталога даёт подкласс приложения.
 */
open class CatalogFeatureImpl : CatalogFeature {

    private val chosenItems = PublishSubject.create<CatalogItemData>()

    override fun createChooseFromCatalogHostFragment(searchText: String?, folderId: Long?, isMultiSelect: Boolean): Fragment =
        throw UnsupportedOperationException("Экран выбора из каталога не задан")

    override fun onItemChosen(item: CatalogItemData) = chosenItems.onNext(item)

    override fun observeChosenItems(): Observable<CatalogItemData> = chosenItems
}
