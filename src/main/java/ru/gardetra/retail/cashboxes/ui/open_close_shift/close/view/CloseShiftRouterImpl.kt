/*
 * Carries out close-shift navigation on the given BaseFragment. Error, info and progress dialogs
 * are shown through that fragment and its child manager. A closed shift is reported to the parent
 * fragment or the activity, whichever implements CloseShiftListener. The info dialog is looked up
 * again by INFO_DIALOG_TAG, so showing a new one first dismisses the one already found under that
 * tag.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view

import androidx.fragment.app.DialogFragment
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftRouter
import ru.gardetra.retail.cashboxes.ui.shared.CloseShiftListener
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.utils.toUserErrorMessage
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Shared by showInfoDialog and closeInfoDialog so the dialog can be found again.
 */
private const val INFO_DIALOG_TAG = "CLOSE_SHIFT_INFO_DIALOG"

/**
 * Навигация экрана закрытия смены. Диалоги показываются в дочерних фрагментах экрана,
 * нажатия их кнопок приходят в экран как [ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler].
 */
class CloseShiftRouterImpl(
    private val fragment: BaseFragment,
    private val errorHandler: ErrorHandler,
    private val shiftErrorHandler: ShiftErrorHandler
) : CloseShiftRouter {

    /**
     * Ошибку смены показывает диалог [shiftErrorHandler], прочие — общий диалог ошибки.
     * Одна и та же ошибка показывается один раз, пока [errorHandler] её помнит.
     */
    override fun onError(throwable: Throwable) {
        // The shift-specific dialog takes precedence and is shown even for a repeated error; only
        // the generic dialog is skipped when errorHandler already received the same error.
        val dialog = shiftErrorHandler.buildErrorDialog(throwable)
        if (dialog != null) {
            dialog.show(fragment.childFragmentManager, null)
        } else if (!errorHandler.checkErrorAlreadyReceived(throwable)) {
            fragment.showErrorDialog(
                fragment.getString(R.string.cashboxes_title_close_shift_error),
                throwable.toUserErrorMessage()
            )
        }
    }

    override fun showInfoDialog(title: String, message: String, buttonText: String, actionId: String) {
        // Dismisses any earlier info dialog so a new message does not pile up on an old one.
        closeInfoDialog()
        // Two buttons: the action button carries actionId, and the cancel button carries none.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.NEUTRAL,
                title = title,
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(buttonText, true, actionId, true),
                    AlertDialogFragment.ButtonParams(
                        fragment.getString(android.R.string.cancel), false, null, true
                    )
                ),
                message = message
            )
        ).show(fragment.childFragmentManager, INFO_DIALOG_TAG)
    }

    /**
     * Does nothing when no dialog with this tag exists or the tagged fragment is not a
     * DialogFragment.
     */
    override fun closeInfoDialog() {
        (fragment.childFragmentManager.findFragmentByTag(INFO_DIALOG_TAG) as? DialogFragment)?.dismiss()
    }

    override fun showProgress(title: String) {
        // No message yet; setProgressMessage fills it in later while the close runs.
        fragment.showProgressDialog(title, null)
    }

    override fun setProgressMessage(message: String) {
        fragment.setProgressMessage(message)
    }

    override fun hideProgress() {
        fragment.hideProgressDialog()
    }

    /**
     * The parent fragment is tried first and the activity second; if neither implements
     * CloseShiftListener, the close is not reported.
     */
    override fun onShiftClosed() {
        (fragment.parentFragment as? CloseShiftListener ?: fragment.activity as? CloseShiftListener)
            ?.onShiftClosed()
    }
}
