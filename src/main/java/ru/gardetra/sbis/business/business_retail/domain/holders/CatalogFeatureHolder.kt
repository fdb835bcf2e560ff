package ru.gardetra.sbis.business.business_retail.domain.holders

import javax.inject.Inject
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature

/** Каталог, если приложение его передало. */
class CatalogFeatureHolder @Inject constructor(val catalogFeature: CatalogFeature?)
