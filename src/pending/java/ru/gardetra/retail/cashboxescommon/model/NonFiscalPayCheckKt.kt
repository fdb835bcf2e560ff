/*
 * Converts each generated NonFiscalPayCheck value into the local NonFiscalPayCheckStatus, one to
 * one, mapping the shortened generated names to the longer local ones.
 */
@file:JvmName("NonFiscalPayCheckKt")

package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.retail_presto.generated.NonFiscalPayCheck

fun NonFiscalPayCheck.map(): NonFiscalPayCheckStatus {
    // With no else branch, any value added to the generated type breaks compilation here until it
    // gets its own branch.
    return when (this) {
        NonFiscalPayCheck.OK -> NonFiscalPayCheckStatus.OK
        NonFiscalPayCheck.ERROR_MARKED_POS -> NonFiscalPayCheckStatus.ERROR_MARKED_POSITION
        NonFiscalPayCheck.ERROR_ALCO_POS -> NonFiscalPayCheckStatus.ERROR_ALCOHOL_POSITION
        NonFiscalPayCheck.ERROR_SHIFT_24H -> NonFiscalPayCheckStatus.ERROR_SHIFT_24H
    }
}
