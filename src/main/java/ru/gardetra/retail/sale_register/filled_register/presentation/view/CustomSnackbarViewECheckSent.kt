/*
 * Builds a long snackbar saying an electronic receipt was sent, with the email or phone put into
 * the message text.
 */
package ru.gardetra.retail.sale_register.filled_register.presentation.view

import android.view.View
import com.google.android.material.snackbar.Snackbar
import ru.gardetra.retail.cashboxescommon.model.EReceiptInfo
import ru.gardetra.retail.sale_register.R

/**
 * Сообщение об отправленном электронном чеке.
 */
object CustomSnackbarViewECheckSent {

    fun createSnackbarForECheckSent(
        eReceiptInfo: EReceiptInfo,
        displayView: View,
        snackbarParent: View?,
        drawAboveKeyboard: Boolean,
        withPrintButton: Boolean
    ): Snackbar {
        // Any other kind of receipt info puts an empty string into the message.
        val address = when (eReceiptInfo) {
            is EReceiptInfo.EReceiptWithEmail -> eReceiptInfo.email
            is EReceiptInfo.EReceiptWithPhone -> eReceiptInfo.phone
            else -> ""
        }
        // Attached to snackbarParent when one is given, otherwise to displayView, whose context
        // also supplies the string.
        return Snackbar.make(
            snackbarParent ?: displayView,
            displayView.context.getString(R.string.sale_register_echeck_sent, address),
            Snackbar.LENGTH_LONG
        )
    }
}
