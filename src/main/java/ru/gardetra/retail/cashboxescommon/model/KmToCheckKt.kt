/*
 * Converts the parcelable KM model into the controller's KmToCheck type, mapping the nomenclature
 * type to a product code type.
 */
@file:JvmName("KmToCheckKt")

package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.retail.cashboxescommon.viewmodel.mapToProductCodeType
import ru.gardetra.sbis.retail_presto.g.KmToCheck as ControllerKmToCheck

fun KmToCheck.toController(): ControllerKmToCheck {
    return ControllerKmToCheck(code, nomenclatureType.mapToProductCodeType())
}
