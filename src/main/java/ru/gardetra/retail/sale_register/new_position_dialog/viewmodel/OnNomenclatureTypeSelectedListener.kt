package ru.gardetra.retail.sale_register.new_position_dialog.viewmodel

import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/**
 * Слушатель выбора типа номенклатуры на панели типов.
 */
interface OnNomenclatureTypeSelectedListener {
    fun onNomenclatureTypeSelected(type: NomenclatureType)
}
