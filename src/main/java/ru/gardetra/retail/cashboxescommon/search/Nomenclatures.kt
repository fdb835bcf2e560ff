/*
 * Search-by-barcode result carrying the found nomenclatures as scanned view models.
 */
package ru.gardetra.retail.cashboxescommon.search

import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm

class Nomenclatures(val foundNomenclatures: Collection<ScannedNomenclatureVm>) : SearchByBarcodeResult()
