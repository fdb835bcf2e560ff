/*
 * Keeps a collection view model of one sale's nomenclatures and exposes its items as model
 * objects. The current sale UUID is stored in an observable field that the view model's default
 * filter reads. updateSaleUuid resets the collection with a filter for the new sale, or with no
 * filter when the UUID is null.
 */
package ru.gardetra.retail.sale_register.register.presentation.viewmodel.sale_nomenclature_viewmodel

import androidx.databinding.ObservableField
import io.reactivex.Observable
import java.util.UUID

import ru.gardetra.retail.cashboxescommon.model.salemobile.BasicSaleNomenclature as SaleNomenclatureModel
import ru.gardetra.retail.sale_register.register.presentation.view.RegisterSaleFragment
import ru.gardetra.sbis.crud3.CollectionViewModel
import ru.gardetra.sbis.crud3.createCollectionViewModel
import ru.gardetra.sbis.retail_presto.g.SaleNomenclatureCollectionFilter
import ru.gardetra.sbis.retail_presto.g.SaleNomenclatureCollectionProvider
import ru.gardetra.sbis.sale.mobile.generated.BasicSaleNomenclature

/**
 * Коллекция номенклатур продажи.
 */
class SaleNomenclatureCollection(private val fragment: RegisterSaleFragment) {

    private val saleUUIDObs = ObservableField<UUID>()
    /**
     * Depends on saleUUIDObs already being set up, so these two property declarations must stay in
     * this order.
     */
    private val collection = createViewModel(saleUUIDObs)
    /**
     * Every data change maps the whole list of items again, not only the items that changed.
     */
    val itemsObs: Observable<List<SaleNomenclatureModel>> = collection.dataChange.map {
        it.allItems.map { item -> SaleNomenclatureModel.fromController(item) }
    }

    fun updateSaleUuid(uuid: UUID?) {
        // A repeated UUID, including null after null, returns early and does not reload the
        // collection.
        if (uuid == saleUUIDObs.get()) return
        saleUUIDObs.set(uuid)
        if (uuid == null) collection.reset() else collection.reset(SaleNomenclatureCollectionFilter(uuid))
    }


    private fun createViewModel(field: ObservableField<UUID>): CollectionViewModel<SaleNomenclatureCollectionFilter, BasicSaleNomenclature> {
        val provider = SaleNomenclatureCollectionProvider.instance()
        return fragment.createCollectionViewModel(
            lazy {
                object : CollectionViewModel.Initializer<SaleNomenclatureCollectionFilter, BasicSaleNomenclature> {

                    override fun provider() = provider

                    @Throws(Error::class)
                    override fun defaultFilter(): SaleNomenclatureCollectionFilter? {
                        // Returns null when no UUID has been set yet, so the collection starts
                        // without a filter.
                        return field.get()?.let { SaleNomenclatureCollectionFilter(it) }
                    }
                }
            },
            lazy { SaleNomenclatureStubFactory() }
        )
    }

}
