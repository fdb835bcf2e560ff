/*
 * Shows operation errors in dialogs that belong to the host fragment, using its context and its
 * child fragment manager.
 */
package ru.gardetra.retail.cashboxes.ui.host.delegate

import androidx.appcompat.app.AlertDialog
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment
import ru.gardetra.retail.cashboxescommon.delegate.ErrorDisplayDelegate
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.CXX.SbisException

/**
 * Ошибки операций раздела показывает хост: экран операции к этому времени может быть уже закрыт.
 */
class ErrorDisplayDelegateImpl(private val fragment: HostFragment) : ErrorDisplayDelegate {

    /**
     * The exception's user message comes first. An empty one falls back to error.message, and a
     * missing message leaves the dialog text empty. The OK button has no listener, so it only
     * dismisses the dialog.
     */
    override fun showError(error: Throwable) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage((error as? SbisException)?.errorUserMessage?.ifEmpty { null } ?: error.message.orEmpty())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showAlertDialog(dialog: AlertDialogFragment) {
        // The dialog is tagged with the class's simple name in the host's child fragment manager.
        dialog.show(fragment.childFragmentManager, AlertDialogFragment::class.java.simpleName)
    }
}
