/*
 * Carries out the navigation and messages the screen asks for: popping and replacing fragments in
 * the parent fragment manager, showing an error tooltip and snackbars, and opening alert dialogs
 * in androidComponent.supportFragmentManager. Each call looks up the current fragment through
 * androidComponent when it runs, so the router works only while a fragment is set there. The
 * yes/no dialogs store the reason id under RefusalReasonController.REASON_ID, the key the
 * controller's onContentAction reads. They return the given tag as the yes-button action id.
 */
package ru.gardetra.sbis.retail.refusalreason.router

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.android_ext_decl.context
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip
import ru.gardetra.sbis.retail.refusalreason.R
import ru.gardetra.sbis.retail.refusalreason.contract.RefusalReasonDependency
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonRouter
import ru.gardetra.sbis.retail.refusalreason.ui.RefusalReasonController
import ru.gardetra.sbis.retail.refusalreason.ui.RefusalReasonLabelHandler

/**
 * Роутер экрана причин отказа. Диалоги открываются во вложенном менеджере фрагментов экрана,
 * поэтому их действия приходят экрану.
 */
internal class RefusalReasonRouterImpl(
    private val androidComponent: AndroidComponent,
    private val dependency: RefusalReasonDependency
) : RefusalReasonRouter {

    /**
     * Throws IllegalArgumentException when androidComponent has no fragment, so every method that
     * uses it fails at once outside the fragment's lifetime.
     */
    private val fragment
        get() = requireNotNull(androidComponent.fragment)

    private fun getString(resId: Int) = androidComponent.context.getString(resId)

    override fun back() {
        // Pops the back stack of the manager that holds this fragment, going back to whatever was
        // there before it was added.
        fragment.parentFragmentManager.popBackStack()
    }

    override fun showTooltip(view: View) {
        // Anchors the fixed empty-name error text below the given view, in the error state.
        Tooltip.on(fragment, view)
            .setText(getString(R.string.refund_refusal_or_refund_empty_name_error))
            .setState(Tooltip.State.ERROR)
            .setPosition(Tooltip.Position.BOTTOM)
            .show()
    }

    override fun showSnackbar(anchor: View?, titleRes: Int, duration: Int, callback: Snackbar.Callback?, text: String) {
        // Joins title and text with a newline and drops whichever is empty. A non-empty title with
        // an empty text gives just the title, and two empty strings give an empty message.
        val message = listOf(getString(titleRes), text).filter { it.isNotEmpty() }.joinToString("\n")
        // Without an anchor the fragment's root view is used; requireView throws if the fragment
        // has no view yet.
        Snackbar.make(anchor ?: fragment.requireView(), message, duration)
            .apply { callback?.let(::addCallback) }
            .show()
    }

    override fun showAlertDialog(
        titleRes: Int,
        type: AlertDialogFragment.AlertDialogType,
        tag: String?,
        message: String?,
        cancelable: Boolean,
        reason: RefusalReason
    ) {
        // Shares the yes/no layout and the reason-id payload with the last-reason dialog.
        showConfirmation(titleRes, type, tag, message, cancelable, reason)
    }

    override fun showDeletingWarningAlertDialog(message: String) {
        // Has one accent OK button that only dismisses, so this error dialog sends no action back.
        // It is shown without a tag.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.ERROR,
                title = getString(R.string.refund_refusal_reason_alert_dialog_error),
                message = message,
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(
                        getString(R.string.refund_refusal_reason_ok_button_title),
                        isAccent = true,
                        dismissOnClick = true
                    )
                )
            )
        ).show(androidComponent.supportFragmentManager, null)
    }

    override fun showLastReasonDeletingAlertDialog(reason: RefusalReason) {
        // Neutral yes/no dialog whose yes button carries DELETE_SUBMIT_TAG, the action id the
        // controller accepts as a delete confirmation.
        showConfirmation(
            R.string.refund_refusal_reason_alert_dialog_last_deleting_title,
            AlertDialogFragment.AlertDialogType.NEUTRAL,
            RefusalReasonLabelHandler.DELETE_SUBMIT_TAG,
            getString(R.string.refund_refusal_reason_alert_dialog_warning_subtitle),
            true,
            reason
        )
    }

    override fun showChangeHistoryFragment() {
        // Replaces the container that holds this fragment, using the fragment's id. It adds the
        // transaction to the back stack so that back() returns to this screen.
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, dependency.getChangeHistoryFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Диалог "да / нет": "да" передает экрану действие [tag] с идентификатором причины [reason].
     */
    private fun showConfirmation(
        titleRes: Int,
        type: AlertDialogFragment.AlertDialogType,
        tag: String?,
        message: String?,
        cancelable: Boolean,
        reason: RefusalReason
    ) {
        // The no button only dismisses. The yes button sends tag as its action id, and both
        // buttons close the dialog on click.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                type = type,
                title = getString(titleRes),
                message = message,
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(
                        getString(R.string.refund_refusal_reason_no_button_title),
                        dismissOnClick = true
                    ),
                    AlertDialogFragment.ButtonParams(
                        getString(R.string.refund_refusal_reason_yes_button_title),
                        isAccent = true,
                        actionId = tag,
                        dismissOnClick = true
                    )
                )
            )
        ).apply {
            // With cancelable false, the back press or a touch outside cannot close the dialog, so
            // only the buttons can.
            isCancelable = cancelable
            // Writes into the arguments that newInstance created; requireArguments throws if there
            // are none. The reason id goes into a nested bundle under REASON_ID, stored in the
            // arguments under ADDITIONAL_PARAMS.
            requireArguments().putBundle(ADDITIONAL_PARAMS, bundleOf(RefusalReasonController.REASON_ID to reason.id))
        }.show(androidComponent.supportFragmentManager, tag)
    }

    private companion object {
        /** Ключ, под которым диалог отдает дополнительные данные вместе с действием кнопки. */
        const val ADDITIONAL_PARAMS = "ADDITIONAL_PARAMS"
    }
}
