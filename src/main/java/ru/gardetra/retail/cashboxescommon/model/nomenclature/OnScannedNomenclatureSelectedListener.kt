package ru.gardetra.retail.cashboxescommon.model.nomenclature

import ru.gardetra.retail.cashboxescommon.model.BarcodeInfo

/**
 * Слушатель выбора одной из номенклатур, найденных по отсканированному коду.
 */
interface OnScannedNomenclatureSelectedListener {
    fun onScannedNomenclatureSelected(nomenclature: ScannedNomenclatureVm, barcodeInfo: BarcodeInfo?)
}
