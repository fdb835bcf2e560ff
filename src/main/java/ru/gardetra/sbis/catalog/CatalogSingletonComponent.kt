package ru.gardetra.sbis.catalog

import ru.gardetra.sbis.catalog.domain.PriceListNomenclatureDataSource
import ru.gardetra.sbis.catalog.view.retail.AlertDialogProvider
import ru.gardetra.sbis.catalog.view.retail.CatalogRetailFeatureImpl
import ru.gardetra.sbis.catalog.view.retail.RetailNomenclatureDataSource
import ru.gardetra.sbis.catalog_common.view.AlertDialogInterface
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature

/**
 * Компонент каталога на всё приложение: фича каталога, источник позиций прайс-листа и диалоги.
 */
class CatalogSingletonComponent {

    val catalogFeature: CatalogFeature by lazy { CatalogRetailFeatureImpl() }

    val priceListNomenclatureDataSource: PriceListNomenclatureDataSource by lazy { RetailNomenclatureDataSource() }

    val alertDialogInterface: AlertDialogInterface by lazy { AlertDialogProvider() }
}
