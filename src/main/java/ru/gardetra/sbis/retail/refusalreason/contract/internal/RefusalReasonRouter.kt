/*
 * Declares the navigation and feedback actions the refusal-reason UI can request: going back,
 * tooltips, snackbars, alert dialogs and the change-history screen.
 */
package ru.gardetra.sbis.retail.refusalreason.contract.internal

import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.crud.sale.model.RefusalReason

internal interface RefusalReasonRouter {

    fun back()

    fun showTooltip(view: View)

    /**
     * With the defaults, a call shows a short snackbar with no callback and empty extra text, so
     * callers pass only an anchor and a title.
     */
    fun showSnackbar(
        anchor: View?,
        @StringRes titleRes: Int,
        duration: Int = Snackbar.LENGTH_SHORT,
        callback: Snackbar.Callback? = null,
        text: String = ""
    )

    /**
     * Besides the title and the type, reason is the only argument without a default, so every call
     * must name a reason.
     */
    fun showAlertDialog(
        @StringRes titleRes: Int,
        type: AlertDialogFragment.AlertDialogType,
        tag: String? = null,
        message: String? = null,
        cancelable: Boolean = true,
        reason: RefusalReason
    )

    fun showDeletingWarningAlertDialog(message: String)

    fun showLastReasonDeletingAlertDialog(reason: RefusalReason)

    fun showChangeHistoryFragment()
}
