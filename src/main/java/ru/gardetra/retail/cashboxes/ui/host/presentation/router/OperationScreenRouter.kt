/*
 * Routes for a cash operation screen, serving both the deposit-withdrawal and correction-check
 * router contracts. Closing pops the parent's back stack, plain errors use the screen's own error
 * dialog titled with errorTitle, and shift error dialogs go into the screen's child manager.
 */
package ru.gardetra.retail.cashboxes.ui.host.presentation.router

import androidx.annotation.StringRes
import ru.gardetra.retail.cashboxes.ui.correction_check.presentation.view.CorrectionCheckRouter
import ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation.DepositWithdrawalRouter
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Переходы экрана кассовой операции (внесение и изъятие, чек коррекции): экран открыт в стеке
 * родителя, диалоги — в его дочернем менеджере.
 */
class OperationScreenRouter(
    private val fragment: BaseFragment,
    @StringRes private val errorTitle: Int
) : DepositWithdrawalRouter, CorrectionCheckRouter {

    override fun close() {
        // Pops the top entry of the parent's stack, which is this screen only when it was the last
        // one pushed there.
        fragment.parentFragmentManager.popBackStack()
    }

    override fun showError(message: String) {
        fragment.showErrorDialog(fragment.getString(errorTitle), message)
    }

    override fun showAlertDialog(dialog: AlertDialogFragment) {
        dialog.show(fragment.childFragmentManager, null)
    }
}
