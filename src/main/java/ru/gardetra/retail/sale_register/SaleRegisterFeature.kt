/*
 * Entry points for the sale register. Each call is forwarded unchanged to
 * RegisterSaleFragment.newInstance or CustomSnackbarViewECheckSent, and their results are returned
 * as is.
 */
package ru.gardetra.retail.sale_register

import android.view.View

import java.util.UUID

import ru.gardetra.retail.cashboxescommon.model.EReceiptInfo
import ru.gardetra.retail.sale_register.filled_register.presentation.view.CustomSnackbarViewECheckSent
import ru.gardetra.retail.sale_register.register.presentation.view.RegisterSaleFragment

object SaleRegisterFeature {

    /**
     * A null saleUuid is passed straight through to newInstance.
     */
    fun createRegisterSaleFragment(
        saleUuid: UUID? = null
    ) = RegisterSaleFragment.newInstance(saleUuid)

    /**
     * Only snackbarParent has a default (null). Both flags have no default, so every caller must
     * supply them.
     */
    fun createSnackbarForECheckSent(
        eReceiptInfo: EReceiptInfo,
        displayView: View,
        snackbarParent: View? = null,
        drawAboveKeyboard: Boolean,
        withPrintButton: Boolean
    ) = CustomSnackbarViewECheckSent
        .createSnackbarForECheckSent(
            eReceiptInfo,
            displayView,
            snackbarParent,
            drawAboveKeyboard,
            withPrintButton
        )
}
