package ru.gardetra.sbis.salesimple.controller

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.declaration.salesimple.model.ModelWithState
import ru.gardetra.sbis.declaration.salesimple.providers.SalesimpleWarehouseProvider
import ru.gardetra.sbis.pricing.generated.SimpleSaleFacade
import ru.gardetra.sbis.salesimple.base.BaseLiveData
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclature

/**
 * LiveData каталога номенклатур упрощённой продажи.
 */
class NomenclatureCatalogLiveData(
    private val pricingFacade: DependencyProvider<SimpleSaleFacade>,
    private val salesimpleWarehouseProvider: SalesimpleWarehouseProvider
) : BaseLiveData<ModelWithState<List<SimplifiedNomenclature>>>()
