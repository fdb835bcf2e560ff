/*
 * Loads the nomenclature items of one section for the current warehouse and price list, and
 * publishes them as a loading, success or error state. loadNomenclatureList takes the first
 * warehouse id from the provider and posts Loading. It then runs the facade query through
 * nomenclatureBySection on the io scheduler, converting each record to the model, and sets Success
 * or Error on the main thread. Each subscription is registered with addDisposable.
 */
package ru.gardetra.sbis.salesimple.controller

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.declaration.salesimple.model.ModelWithState
import ru.gardetra.sbis.declaration.salesimple.providers.SalesimpleWarehouseProvider
import ru.gardetra.sbis.pricing.generated.SimpleSaleFacade
import ru.gardetra.sbis.pricing.generated.SimplifiedNomenclature as NomenclatureRecord
import ru.gardetra.sbis.salesimple.base.BaseLiveData
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclature
import ru.gardetra.sbis.salesimple.model.convertToModel

internal class NomenclatureListLiveData(
        private val pricingFacade: DependencyProvider<SimpleSaleFacade>,
        private val salesimpleWarehouseProvider: SalesimpleWarehouseProvider
) : BaseLiveData<ModelWithState<List<SimplifiedNomenclature>>>() {

    private fun getNomenclatureBySection(sectionId: Long, warehouseId: Long, pricelistId: Long): ArrayList<NomenclatureRecord> {
        return pricingFacade.get().getNomenclaturesBySection(sectionId, warehouseId, pricelistId)
    }

    private fun nomenclatureBySection(sectionId: Long, warehouseId: Long, pricelistId: Long): Single<List<SimplifiedNomenclature>> {
        // The facade query runs only when the Single is subscribed, so subscribeOn(io) keeps this
        // blocking call off the main thread; anything it throws reaches the error callback instead
        // of crashing.
        return Single.create<List<SimplifiedNomenclature>> { emitter ->
            val result = getNomenclatureBySection(sectionId, warehouseId, pricelistId).map { it.convertToModel() }
            emitter.onSuccess(result)
        }
    }

    fun loadNomenclatureList(sectionId: Long, pricelistId: Long) {
        // first(-1) takes one warehouse id and ends the upstream; if the provider completes
        // without emitting, -1 is passed as the warehouse id.
        addDisposable(
                salesimpleWarehouseProvider
                        .warehouseIdObs
                        .doOnNext { postValue(ModelWithState.Loading()) }
                        .first(-1)
                        .flatMap { warehouseId ->
                            nomenclatureBySection(sectionId, warehouseId, pricelistId)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // observeOn guarantees the main thread here, so value is set directly,
                            // while Loading above uses postValue.
                            value = ModelWithState.Success(it)
                        }, {
                            // An error with a null message becomes an empty string.
                            value = ModelWithState.Error(it.message.orEmpty())
                        })
        )
    }
}
