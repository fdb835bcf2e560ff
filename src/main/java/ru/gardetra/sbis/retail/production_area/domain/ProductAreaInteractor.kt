/*
 * Loads production areas from the repository and wraps each one in an item view model, so the list
 * can be shown directly.
 */
package ru.gardetra.sbis.retail.production_area.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.gardetra.sbis.retail.production_area.data.ProductAreaRepository
import ru.gardetra.sbis.retail.production_area.model.ProductionAreaItemVM
import ru.gardetra.sbis.retail.production_area.model.toItemVM

class ProductAreaInteractor @Inject constructor(
    private val productionAreaRepository: ProductAreaRepository
) {

    /**
     * fromCallable defers the repository read until subscription, and that read runs on the IO
     * scheduler. A repository exception reaches the subscriber as onError on the main thread.
     */
    fun getProductionAreas(deviceId: Int, workplaceId: Int): Single<List<ProductionAreaItemVM>> =
        Single
            .fromCallable { productionAreaRepository.getProductionAreas(deviceId, workplaceId) }
            .map { it.map { productionArea -> productionArea.toItemVM() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
