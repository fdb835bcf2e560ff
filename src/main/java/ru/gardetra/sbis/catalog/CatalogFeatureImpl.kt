/*
 * Relays catalog selections. onItemChosen pushes an item into a PublishSubject, and
 * observeChosenItems exposes that subject, so every current subscriber receives each chosen item.
 * Unless overridden, both fragment factories throw UnsupportedOperationException.
 */
package ru.gardetra.sbis.catalog

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData

/**
 * Каталог номенклатуры. Экран выбора из каталога и карточку номенклатуры даёт подкласс приложения.
 */
open class CatalogFeatureImpl : CatalogFeature {

    /**
     * The subject is hot and keeps no replay, so a subscriber never receives items that were
     * chosen before it subscribed.
     */
    private val chosenItems = PublishSubject.create<CatalogItemData>()

    override fun createChooseFromCatalogHostFragment(searchText: String?, folderId: Long?, isMultiSelect: Boolean): Fragment =
        throw UnsupportedOperationException("Экран выбора из каталога не задан")

    override fun createNomenclatureFragment(nomenclatureId: UUID): Fragment =
        throw UnsupportedOperationException("Карточка номенклатуры не задана")

    override fun onItemChosen(item: CatalogItemData) = chosenItems.onNext(item)

    override fun observeChosenItems(): Observable<CatalogItemData> = chosenItems
}
