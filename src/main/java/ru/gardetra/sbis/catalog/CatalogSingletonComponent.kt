/*
 * Holds catalog dependencies for one application context. The feature, data source, dialog
 * provider and price-list wrapper are each created on first access and reused afterwards. The sale
 * warehouse is instead recomputed on every read by a blocking query, so reading it blocks the
 * calling thread.
 */
package ru.gardetra.sbis.catalog

import android.content.Context
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.catalog.domain.PriceListNomenclatureDataSource
import ru.gardetra.sbis.catalog.view.retail.AlertDialogProvider
import ru.gardetra.sbis.catalog.view.retail.CatalogRetailFeatureImpl
import ru.gardetra.sbis.catalog.view.retail.RetailNomenclatureDataSource
import ru.gardetra.sbis.catalog_common.view.AlertDialogInterface
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.crud.devices.settings.di.repository.SalesPointComponentImpl
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListCommandWrapper
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListCommandWrapperImpl
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListRepositoryImpl
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.mapper.LinkedPriceListModelListMapper
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFacade

/**
 * Компонент каталога на всё приложение: фича каталога, источник позиций прайс-листа, прайс-листы склада и диалоги.
 */
class CatalogSingletonComponent(private val context: Context) {

    /**
     * Kotlin lazy is synchronized by default, so concurrent first accesses still create only one
     * instance.
     */
    val catalogFeature: CatalogFeature by lazy { CatalogRetailFeatureImpl() }

    val priceListNomenclatureDataSource: PriceListNomenclatureDataSource by lazy { RetailNomenclatureDataSource() }

    val alertDialogInterface: AlertDialogInterface by lazy { AlertDialogProvider() }

    /**
     * One repository instance backs both the command wrapper and its list command, and the list
     * mapper is built with this component's context.
     */
    val linkedPriceListCommandWrapper: LinkedPriceListCommandWrapper by lazy {
        LinkedPriceListRepositoryImpl(LinkedPricelistFacade.instance()).let {
            LinkedPriceListCommandWrapperImpl(it, BaseListObservableCommand(it, LinkedPriceListModelListMapper(context)))
        }
    }

    /** Склад продажи: склад точки продаж организации текущего рабочего места; 0 - склада нет. */
    val saleWarehouseId: Long
        get() = WorkplaceFacade.instance().current()?.let { workplace ->
            SalesPointComponentImpl(SalesPointFacade.instance()).salesPointCommandWrapper
                .getWarehouseIdSynchronously(workplace.company).blockingFirst(0L)
        } ?: 0L
}
