package ru.gardetra.sbis.business.business_retail.data.sales_nomenclature

import javax.inject.Inject

/** Продажи по номенклатуре из отчетов контроллера. */
class SalesNomenclatureRepository @Inject constructor()
