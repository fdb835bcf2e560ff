package ru.gardetra.retail.cashboxes.ui.payment.presentation.pendingcheckmarkdialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.payment.presentation.Operation

/**
 * Диалог ожидания: коды маркировки продажи еще проверяются, операция продолжится после проверки.
 */
class PendingCheckMarkValidationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.cashboxes_pending_check_mark_validation)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        private const val OPERATION = "OPERATION"

        fun newInstance(operation: Operation) = PendingCheckMarkValidationDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(OPERATION, operation) }
        }
    }
}
