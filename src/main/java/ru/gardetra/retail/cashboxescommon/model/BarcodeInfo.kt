package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.retail.cashboxescommon.model.pcservicemobile.QuantityData

/**
 * Parcelable so it can be passed in an Intent or Bundle.
 */
@Parcelize
data class BarcodeInfo(
    val barcode: String,
    val barcodeQuantityData: QuantityData? = null,
    /**
     * Признак, показывающий, является ли штрихкод весовым и внутренним
     */
    val isWeightBarcodeInternal: Boolean? = null
) : Parcelable

/** Штрих-код для сценария добавления позиции **/
val BarcodeInfo.barcodeForAddPositionScenario: String?
    get() = if (barcodeQuantityData != null) {
        // Quantity data present means the add-position scenario receives no barcode; otherwise the
        // raw barcode is used.
        null
    } else {
        barcode
    }
