/*
 * Supplies the retail fragments for the catalog feature. The catalog choice host and the
 * nomenclature card are each created through the newInstance factory of their fragment.
 */
package ru.gardetra.sbis.catalog.view.retail

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.catalog.CatalogFeatureImpl
import ru.gardetra.sbis.catalog.view.retail.card.NomenclatureCardFragment
import ru.gardetra.sbis.catalog.view.retail.choose.view.ChooseFromCatalogHostFragment

/**
 * Подкласс CatalogFeatureImpl, добавляющий реализовацию метода создания фрагмента для Ритейла
 */
internal class CatalogRetailFeatureImpl : CatalogFeatureImpl() {
    /**
     * ChooseFromCatalogHostFragment.newInstance takes folderId before searchText, so the arguments
     * are reordered here.
     */
    override fun createChooseFromCatalogHostFragment(searchText: String?, folderId: Long?, isMultiSelect: Boolean)
            : Fragment = ChooseFromCatalogHostFragment.newInstance(folderId, searchText, isMultiSelect)

    override fun createNomenclatureFragment(nomenclatureId: UUID): Fragment = NomenclatureCardFragment.newInstance(nomenclatureId)
}
