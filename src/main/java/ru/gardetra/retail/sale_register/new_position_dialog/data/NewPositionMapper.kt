/*
 * Builds the optional extra pack for a new catalog position: one named pack whose quantity is the
 * entered volume, or null when no pack applies. Nomenclature type is checked before price unit.
 * The repository attaches the result to the new model and later prices it.
 */
package ru.gardetra.retail.sale_register.new_position_dialog.data

import ru.gardetra.sbis.catalog.generated.PackModel
import ru.gardetra.sbis.catalog.generated.PacksModel
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/**
 * Если выбран алкоголь, собираем еще объем товара 1л; куб см для поля packs
 */
object NewPositionMapper{
    fun createAdditionalPacksModel(
            type: NomenclatureType,
            priceUnit: NewPositionPriceUnit,
            volume: Double?
    ): PacksModel? =

            when {
                type == NomenclatureType.ALCOHOL -> {
                    PacksModel().apply {
                        pack =
                                PackModel().apply {
                                    name = "Литр; кубический дециметр"
                                    qty = volume
                                }
                    }
                }
                // && binds tighter than ||, so a tobacco block matches here with any price unit,
                // while a consumer tobacco item matches only when priced per block. Alcohol has
                // already been taken by the branch above.
                type == NomenclatureType.TOBACCO_BLOCK || type == NomenclatureType.TOBACCO_CONSUMER && priceUnit == NewPositionPriceUnit.BLOCK ->
                    PacksModel().apply {
                        pack =
                            PackModel().apply {
                                name = "Блок"
                                qty = volume
                            }
                    }
                priceUnit == NewPositionPriceUnit.PACKAGE -> {
                    PacksModel().apply {
                        pack =
                                PackModel().apply {
                                    name = "Упаковка"
                                    qty = volume
                                }
                    }
                }
                else -> {
                    null
                }
            }
}
