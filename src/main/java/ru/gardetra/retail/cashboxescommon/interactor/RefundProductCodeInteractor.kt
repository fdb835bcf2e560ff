package ru.gardetra.retail.cashboxescommon.interactor

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.repository.PacksRepository
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemProvider
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
import ru.gardetra.sbis.retail_presto.g.SearchFacade

/**
 * Интерактор для разбора данных маркировки с камеры/с ТСД в строку возврата.
 *
 * @param productCodeRepository репозиторий для преобразования данных маркировки с камеры/с ТСД в блоки маркировки.
 * @param warehouseProvider предоставляет информацию по текущем активному складе.
 * @param nomenclatureFacade предоставляет информацию о складских остатках.
 * @param catalogItemProvider предоставляет UUID при смене nomenclatureType.
 * @param searchFacade: предоставляет доступ к фасаду поиска.
 */
internal class RefundProductCodeInteractor @Inject constructor(
    productCodeRepository: ProductCodeRepository,
    warehouseProvider: CashboxescommonWarehouseProvider,
    nomenclatureFacade: DependencyProvider<CommonNomenclatureFacade>,
    catalogItemProvider: CatalogItemProvider,
    packsRepository: PacksRepository,
    searchFacade: DependencyProvider<SearchFacade>
) : ProductCodeInteractor(
    productCodeRepository,
    warehouseProvider,
    nomenclatureFacade,
    catalogItemProvider,
    packsRepository,
    false,
    searchFacade
)
