/*
 * Navigation for a cash operation screen. Going back pops the parent fragment manager's stack, and
 * alerts open as child dialogs of the screen.
 */
package ru.gardetra.retail.cashboxes.ui.cash_operation.presentation

import androidx.fragment.app.Fragment
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Роутер экрана кассовой операции, открытого в контейнере хоста.
 */
open class CashOperationRouter(private val fragment: Fragment, private val hostRouter: HostRouter) {

    /** Закрыть экран операции. */
    fun goBack() {
        fragment.parentFragmentManager.popBackStack()
    }

    fun showAlertDialog(dialog: AlertDialogFragment) {
        // Every alert shown here uses the same tag, the class's simple name.
        dialog.show(fragment.childFragmentManager, AlertDialogFragment::class.java.simpleName)
    }
}
