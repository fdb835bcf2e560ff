package ru.gardetra.retail.cashboxes.ui.correction_check.presentation.view

import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Переходы с экрана чека коррекции.
 */
interface CorrectionCheckRouter {

    /** Закрыть экран после пробитого чека. */
    fun close()

    /** Показать сообщение об ошибке. */
    fun showError(message: String)

    /** Показать диалог ошибки смены. */
    fun showAlertDialog(dialog: AlertDialogFragment)
}
