/*
 * Creates a catalog nomenclature for a hand-entered position and returns the stored copy. The
 * model is filled from the inputs, written through the catalog controller, then read back by id.
 * Price and the extra pack price are applied to that read-back copy, so callers get what the
 * catalog holds plus these adjustments. The pack comes from NewPositionMapper, and its price is
 * set through the nomenclature facade.
 */
package ru.gardetra.retail.sale_register.new_position_dialog.data

import java.math.BigDecimal
import java.util.ArrayList

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.MeasureUnit
import ru.gardetra.retail.cashboxescommon.interactor.MarkedProductionMapper
import ru.gardetra.retail.cashboxescommon.interactor.isConditionalEan
import ru.gardetra.retail.cashboxescommon.utils.toNewBarcodeType
import ru.gardetra.retail.cashboxescommon.utils.extensions.roundHalfUp
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.catalog.generated.BarCodeType
import ru.gardetra.sbis.catalog.generated.Controller
import ru.gardetra.sbis.catalog.generated.Model
import ru.gardetra.sbis.catalog.generated.NomTypeVat
import ru.gardetra.sbis.catalog.generated.PartyAndCode
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeType
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade

class NewPositionRepository @Inject constructor(
    private val catalogController: DependencyProvider<Controller>,
    private val nomenclatureFacade: CommonNomenclatureFacade
) {
    /**
     * Создаем код для новой номенклатуры.
     */
    private fun createPartyAndCodeModel(
        type: BarCodeType,
        code: String
    ): ArrayList<PartyAndCode> {
        // A conditional EAN yields an empty code list, so the model gets no barcode entry.
        return if (code.isConditionalEan()) {
            ArrayList()
        } else {
            return arrayListOf(PartyAndCode().apply {
                // The code type is stored as the enum's ordinal, so reordering BarCodeType changes
                // what is written.
                this@apply.type = type.ordinal
                this@apply.code = code
            })
        }
    }

    /**
     * True only for a tobacco block priced per piece, whose entered price is multiplied by ten
     * below.
     */
    private fun isTobaccoBlockCreatedAsUnit(type: NomenclatureType, unit: NewPositionPriceUnit): Boolean {
        return (type == NomenclatureType.TOBACCO_BLOCK && unit == NewPositionPriceUnit.PIECE)
    }

    @Throws(SbisException::class)
    fun createNomenclatureIfNotExist(
        name: String,
        price: BigDecimal,
        barcode: String,
        type: NomenclatureType,
        volumeInLiters: Double?,
        priceUnit: NewPositionPriceUnit,
        barcodeType: BarcodeType,
        serialNumber: String?
    ): Model {
        val additionalPacks =
            NewPositionMapper.createAdditionalPacksModel(type, priceUnit, volumeInLiters)

        val newNomenclature = Model().apply {
            this.price = price.toDouble()
            this.name = name
            this.packsList = additionalPacks?.let { arrayListOf(it) }
            if (priceUnit == NewPositionPriceUnit.KILOGRAM) unitsId =
                MeasureUnit.KILOGRAM.code
            if (barcode.isNotBlank()) {
                this.codesList = createPartyAndCodeModel(
                    barcodeType.toNewBarcodeType(),
                    barcode
                )
            }
            // With no barcode, the serial number becomes a USER code. With a barcode, it goes to
            // nomCode instead, so the barcode keeps the codes list.
            if (serialNumber != null) {
                if (barcode.isBlank()) {
                    this.codesList =
                        createPartyAndCodeModel(
                            BarCodeType.USER,
                            serialNumber
                        )
                } else {
                    nomCode = serialNumber
                }
            }
            MarkedProductionMapper.setSubAccountingAndMpGroup(this, type)
            // ставим ставку 20%
            vatRate = 20.0
            vat = NomTypeVat.VT_20
        }
        // создаем новую позицию в каталоге
        val nomenclatureOriginalId = catalogController.get().carrySmartCreate(newNomenclature, true, true)!!.id!!

        // The model is read back by the id from carrySmartCreate so the result carries fields the
        // catalog filled in. A null from either call throws NullPointerException through !!.
        val updatedNomenclature = catalogController.get().read(nomenclatureOriginalId)!!
        // если табачный блок создается как штучный товар, цену домножаем на 10
        val actualPrice = if (isTobaccoBlockCreatedAsUnit(type, priceUnit)) {
            // For example, 12.50 times 10 gives 125.0 before roundHalfUp. The factor is built from
            // the string "10.0" so the BigDecimal is exact.
            price.multiply(BigDecimal(10.0.toString())).roundHalfUp()
        } else {
            price
        }
        // устанавливаем цену, если она не установлена
        if (updatedNomenclature.price == null) {
            // A price the catalog already holds is kept, so the tenfold block price lands here
            // only when none was stored.
            updatedNomenclature.price = actualPrice.toDouble()
        }

        additionalPacks?.let { packsToSet ->
            // выбираем упаковку, для которой устанавливаем цену
            var packModelToSet = updatedNomenclature.packsList.orEmpty()
                .find { it.pack != null }
            // The first entry with a non-null pack gets the price. If the read-back model has
            // none, neither the pack price nor the packs list changes.
            if (packModelToSet != null) {
                nomenclatureFacade.setPriceForPack(
                    updatedNomenclature.originalId!!,
                    actualPrice,
                    packModelToSet
                )

                // The list is cut to the priced pack alone, so the interactor's firstOrNull maps
                // exactly this pack.
                updatedNomenclature.packsList = arrayListOf(packModelToSet)
            }
        }

        return updatedNomenclature
    }
}
