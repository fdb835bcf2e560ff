package ru.gardetra.retail.sale_register.new_position_dialog.viewmodel

import java.math.BigDecimal
import ru.gardetra.retail.sale_register.new_position_dialog.data.NewPositionPriceUnit
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeType
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/**
 * Данные новой номенклатуры, введённые в диалоге.
 *
 * @property unitCount количество единиц в упаковке (для алкоголя - объём в литрах)
 * @property priceUnit к какой единице относится цена
 */
data class CreateNomenclatureData(
    val name: String,
    val price: BigDecimal,
    val barcode: String,
    val type: NomenclatureType,
    val unitCount: Double?,
    val priceUnit: NewPositionPriceUnit,
    val barcodeType: BarcodeType,
    val serialNumber: String?
)
