package ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation

import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Переходы с экрана внесения и изъятия наличных.
 */
interface DepositWithdrawalRouter {

    /** Закрыть экран после выполненной операции. */
    fun close()

    /** Показать сообщение об ошибке. */
    fun showError(message: String)

    /** Показать диалог ошибки смены. */
    fun showAlertDialog(dialog: AlertDialogFragment)
}
