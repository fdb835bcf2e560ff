package ru.gardetra.retail.cashboxescommon.delegate

import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Показ ошибок операций, которые идут дольше своего экрана.
 */
interface ErrorDisplayDelegate {

    fun showError(error: Throwable)

    fun showAlertDialog(dialog: AlertDialogFragment)
}
