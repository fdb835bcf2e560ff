package ru.gardetra.sbis.crud.sbis.pricing.model

import ru.gardetra.sbis.pricing.generated.PriceEntitySyncCallback
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel

/**
 * Подписчик на события цен, который ничего не делает: наследники переопределяют нужные события.
 */
open class EmptySyncSubscription : PriceEntitySyncCallback() {
    override fun OnSerialNumberSearch(model: ArrayList<PricelistNomenclatureModel>, searchString: String, searchId: String) = Unit
    override fun OnEndSync() = Unit
    override fun OnPricelistContentComplete(pricelistId: Long) = Unit
}
