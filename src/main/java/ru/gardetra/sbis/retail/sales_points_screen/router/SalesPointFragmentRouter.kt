/*
 * Shows simple dialogs by delegating to a SimpleDialogDisplayerImpl built on the fragment, and
 * closes the screen by popping the parent fragment manager's back stack.
 */
package ru.gardetra.sbis.retail.sales_points_screen.router

import javax.inject.Inject
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayer
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayerImpl
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment

/**
 * Роутер для управления [SalesPointFragment].
 */
class SalesPointFragmentRouter @Inject constructor(
    private val salesPointFragment: SalesPointFragment
) : SimpleDialogDisplayer by SimpleDialogDisplayerImpl(salesPointFragment) {

    fun close() = salesPointFragment.parentFragmentManager.popBackStack()
}
