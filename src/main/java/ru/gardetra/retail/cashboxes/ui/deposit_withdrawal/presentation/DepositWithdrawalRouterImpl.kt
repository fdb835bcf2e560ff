package ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation

import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Переходы экрана внесения и изъятия: он открыт в стеке родителя, диалоги — в его дочернем менеджере.
 */
class DepositWithdrawalRouterImpl(private val fragment: BaseFragment) : DepositWithdrawalRouter {

    override fun close() {
        fragment.parentFragmentManager.popBackStack()
    }

    override fun showError(message: String) {
        fragment.showErrorDialog(fragment.getString(R.string.cashboxes_deposit_error_title), message)
    }

    override fun showAlertDialog(dialog: AlertDialogFragment) {
        dialog.show(fragment.childFragmentManager, null)
    }
}
