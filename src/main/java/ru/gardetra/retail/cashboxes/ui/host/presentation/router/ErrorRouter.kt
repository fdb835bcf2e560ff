/*
 * Shows errors as dialogs on a fragment manager supplied by the caller. It also forwards dialog
 * action ids to OpenCloseShiftErrorHandler and returns that handler's Boolean result.
 */
package ru.gardetra.retail.cashboxes.ui.host.presentation.router

import androidx.fragment.app.FragmentManager

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler

internal class ErrorRouter @Inject constructor(
    private val openCloseShiftErrorHandler: OpenCloseShiftErrorHandler,
    private val shiftErrorHandler: ShiftErrorHandler,
) {

    fun errorHandle(throwable: Throwable, childFragmentManager: FragmentManager) {
        // When ShiftErrorHandler builds no specific dialog, a generic one is shown with the
        // localized message, or with an empty string if the message is null.
        shiftErrorHandler.buildErrorDialog(throwable)
            ?.show(childFragmentManager, null)
            ?: shiftErrorHandler.showError(throwable.localizedMessage.orEmpty())
                .show(childFragmentManager, null)
    }

    fun onContentAction(actionId: String): Boolean = openCloseShiftErrorHandler.onContentAction(actionId)
}
