/*
 * Runs nomenclature creation off the main thread and turns the catalog model into domain
 * NomenclatureData. createNomenclatureIfNotExist wraps the repository call in a Single subscribed
 * on the io scheduler and delivered on the main thread. The returned Model is then mapped with the
 * private extension, which keeps the caller's type and serial number instead of reading them back.
 */
package ru.gardetra.retail.sale_register.new_position_dialog.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.interactor.CatalogModelMapper
import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.retail.cashboxescommon.model.map as mapPack
import ru.gardetra.retail.cashboxescommon.model.nomenclature.NomenclatureData
import ru.gardetra.retail.cashboxescommon.utils.extensions.roundHalfUp
import ru.gardetra.retail.sale_register.new_position_dialog.data.NewPositionRepository
import ru.gardetra.retail.sale_register.new_position_dialog.viewmodel.CreateNomenclatureData
import ru.gardetra.sbis.catalog.generated.Model
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureTypeData
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting

class NewPositionInteractor @Inject constructor(private val newPositionRepository: NewPositionRepository) {

    /**
     * Throws NullPointerException when the model has no id. A missing name or pack base code
     * becomes an empty string, and the price is rounded half up to two places.
     */
    private fun Model.map(
        type: NomenclatureType,
        serialNumber: String?
    ): NomenclatureData {
        // The catalog's subaccounting value is matched to SubAccounting by ordinal, giving null
        // when no ordinal matches or none is set.
        val nomenclatureType = this.nomType?.run {
            NomenclatureTypeData(
                id,
                isAlko ?: false,
                snControl,
                SubAccounting.values().firstOrNull { it.ordinal == this@run.subAccounting?.ordinal },
                this.flags
            )
        }
        return NomenclatureData(
            id = id!!,
            name = name ?: "",
            price = price?.let { BigDecimal(it).roundHalfUp(2) },
            unit = packsList?.getOrNull(0)?.base?.code ?: "",
            snAccounting =
            when {
                // Full control wins over referential: a type with both flags maps to FULL, and a
                // missing type maps to NONE.
                nomenclatureType?.fullSnControl == true -> SerialNumbersAccounting.FULL
                nomenclatureType?.snControl == true -> SerialNumbersAccounting.REFERENTIAL
                else -> SerialNumbersAccounting.NONE
            },
            nomenclatureType = type,

            packData = packsList?.firstOrNull()?.mapPack(),
            codes = codesList?.map { CatalogModelMapper.toDomain(it) } ?: emptyList(),
            originalId = originalId,
            isAlko = nomType?.isAlko,
            serialNumber = serialNumber
        )
    }

    /**
     * Ищем в каталоге указанную номенклатуру
     * Возвращаем существующую или создаем и возвращаем новую
     */
    fun createNomenclatureIfNotExist(
        createNomenclatureData: CreateNomenclatureData,
        serialNumber: String?
    ): Single<NomenclatureData> {
        // Exceptions from the repository, including SbisException, reach subscribers as onError.
        return Single
            .fromCallable {
                val nomenclature =
                    newPositionRepository.createNomenclatureIfNotExist(
                        name = createNomenclatureData.name,
                        price = createNomenclatureData.price,
                        barcode = createNomenclatureData.barcode,
                        type = createNomenclatureData.type,
                        volumeInLiters = createNomenclatureData.unitCount,
                        priceUnit = createNomenclatureData.priceUnit,
                        barcodeType = createNomenclatureData.barcodeType,
                        serialNumber = serialNumber
                    )
                // The type passed in, not one read from the model, becomes the domain nomenclature
                // type.
                nomenclature.map(createNomenclatureData.type, serialNumber)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
