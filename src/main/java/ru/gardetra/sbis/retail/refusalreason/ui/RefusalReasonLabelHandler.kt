/*
 * Turns one-shot store labels into router calls. Labels about a blank name point a tooltip at the
 * matching view, while snackbar and dialog labels pass their data on. Labels not listed fall into
 * the else branch and are ignored. Views are found through the controller's fragment, so handle
 * needs that fragment to have a view.
 */
package ru.gardetra.sbis.retail.refusalreason.ui

import android.view.View

import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.retail.refusalreason.R
import ru.gardetra.sbis.retail.refusalreason.store.RefusalReasonStore

/**
 * Обработчик лейблов.
 */
internal class RefusalReasonLabelHandler(private val controller: RefusalReasonController) {

    /**
     * requireView throws IllegalStateException when the fragment's view is not created or is
     * already destroyed.
     */
    suspend fun handle(label: RefusalReasonStore.Label) {
        when (label) {
            // The non-null assertion throws if the current layout has no view with this block id.
            RefusalReasonStore.Label.CancelsItemNameIsBlank -> {
                controller.router.showTooltip(
                    controller.fragment.requireView().findViewById<View>(R.id.refund_add_cancel_item_block)!!)
            }
            RefusalReasonStore.Label.ReturnsItemNameIsBlank -> {
                controller.router.showTooltip(
                    controller.fragment.requireView().findViewById<View>(R.id.refund_add_return_item_block)!!)
            }
            is RefusalReasonStore.Label.ShowSnackBar -> {
                // The snackbar anchors on the root view and keeps the router's defaults of a short
                // duration and no callback.
                controller.router.showSnackbar(
                    controller.fragment.requireView().rootView,
                    label.title,
                    text = label.message
                )
            }
            is RefusalReasonStore.Label.ShowDeletingAlertDialog -> {
                // The tag marks this dialog as the deletion confirmation. The message stays null
                // and the dialog remains cancelable by default.
                controller.router.showAlertDialog(
                    R.string.refund_refusal_reason_alert_dialog_deleting_title,
                    AlertDialogFragment.AlertDialogType.NEUTRAL,
                    DELETE_SUBMIT_TAG,
                    reason = label.item
                )
            }
            is RefusalReasonStore.Label.ShowDeletingWarningAlertDialog -> {
                controller.router.showDeletingWarningAlertDialog(label.message)
            }
            // This label carries no text, so the warning text comes from a string resource
            // resolved by the fragment.
            RefusalReasonStore.Label.ShowDeletingDefaultRefusalReasonWarningAlertDialog -> {
                controller.router.showDeletingWarningAlertDialog(
                    controller.fragment.getString(R.string.refund_refusal_reason_alert_dialog_warning_title)
                )
            }
            is RefusalReasonStore.Label.ShowLastReasonDeletingAlertDialog -> {
                controller.router.showLastReasonDeletingAlertDialog(label.item)
            }
            is RefusalReasonStore.Label.EditingItemNameIsBlank -> {
                // Here the target view comes inside the label instead of being looked up by id.
                controller.router.showTooltip(label.editView)
            }
            else -> { /* Ignore */
            }
        }
    }

    /**
     * Holds the tag given to the deletion confirmation dialog; it is internal so other code in the
     * module can use the same value.
     */
    companion object {

        /**
         * Тег диалога подтверждения удаления.
         */
        internal const val DELETE_SUBMIT_TAG = "DELETE_SUBMIT"
    }
}
