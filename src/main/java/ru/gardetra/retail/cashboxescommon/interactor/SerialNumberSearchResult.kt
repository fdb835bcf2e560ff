package ru.gardetra.retail.cashboxescommon.interactor

import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.model.nomenclature.SearchMerchandiseVm

/**
 * Результат поиска по серийному номеру.
 *
 * @param searchMerchandiseVm: Номенклатуры из поиска.
 * @param scannedNomenclatureVm: Номенклатуры из отсканированных марок из поиска.
 * @param searchId: Id поиска.
 */
data class SerialNumberSearchResult(
    val searchMerchandiseVm: List<SearchMerchandiseVm>,
    val scannedNomenclatureVm: List<ScannedNomenclatureVm>,
    val searchString: String,
    val searchId: String?
)
