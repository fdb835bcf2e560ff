/*
 * Turns sale-backend shift and cash-register errors into ready-made alert dialogs. Each
 * SaleMobileException error code is looked up in SessionStateError, and matchError picks the
 * dialog for that code. A closed shift gets a dialog that offers to open one, an open shift gets
 * one that offers to close it, and other known codes get a plain alert with an OK button.
 * buildErrorDialog first asks canHandleError and the shared ErrorHandler, so it returns null for
 * unknown codes and for errors that ErrorHandler reports as already received.
 */
package ru.gardetra.retail.cashboxescommon.errors

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.sale.mobile.generated.SaleMobileException

class ShiftErrorHandlerImpl(
        private val resources: ResourceProvider,
        private val errorHandler: ErrorHandler
) : ShiftErrorHandler {

    @Suppress("MemberVisibilityCanBePrivate")
    enum class SessionStateError(val code: Int, @StringRes val description: Int) {
        SESSION_OPENED24_HOURS_NOT_EXCEEDED(
                -100050,
                R.string.cashboxescommon_session_opened24_hours_not_exceeded_string
        ),
        SESSION_OPENED24_HOURS_EXCEEDED(
                -100051,
                R.string.cashboxescommon_session_opened24_hours_exceeded_string
        ),
        SESSION_CLOSED(
                -100052,
                R.string.cashboxescommon_session_closed_string
        ),
        SESSION_CLOSED_FN_SESSION_OPENED(
                -100056,
                R.string.cashboxescommon_session_closed_fn_session_opened_string
        ),
        SESSION_OPENED_FN_SESSION_CLOSED(
                -100057,
                R.string.cashboxescommon_session_opened_fn_session_closed_string
        ),
        CHECK_AMOUNT_IS_TOO_BIG(
                -100040,
                R.string.cashboxescommon_sale_list_summ_is_too_big
        ),
        KKM_DISCONNECTED(
                -100003,
                R.string.cashboxescommon_kkm_disconnected_string
        ),
        NO_ACTIVE_SHIFT(
                -2004,
                R.string.cashboxescommon_session_closed_string
        ),
        ;

        companion object {
            /**
             * Scans the entries in declaration order and returns the first one with this code, or
             * null when no entry has it.
             */
            fun getSessionStateErrorByCode(code: Int) = values().find { it.code == code }
        }
    }

    /**
     * The SaleMobileException check lets matchError receive the smart-cast type. Any error that
     * fails canHandleError yields null without a call to checkErrorAlreadyReceived, because &&
     * stops at the first false.
     */
    override fun buildErrorDialog(error: Throwable) =
            if (canHandleError(error) && !errorHandler.checkErrorAlreadyReceived(error)) {
                if (error is SaleMobileException) matchError(error)
                else null
            } else null

    /**
     * True only for a SaleMobileException whose code is one of the SessionStateError codes.
     */
    override fun canHandleError(throwable: Throwable) =
            throwable is SaleMobileException && belongsManyErrors(throwable)

    /**
     * Builds a generic error dialog with a single OK button. The optional icon attribute is passed
     * as messageResourceId.
     */
    override fun showError(description: String, title: String?, @AttrRes icon: Int?) =
            AlertDialogFragment.newInstance(AlertDialogFragment.Params(
                    type = AlertDialogFragment.AlertDialogType.ERROR,
                    title = title,
                    buttons = listOf(
                            AlertDialogFragment.ButtonParams(
                                    resources.getString(ru.gardetra.sbis.design.retail.R.string.retail_button_ok),
                                    true,
                                    null,
                                    true
                            )
                        ),
                    message = description,
                    messageResourceId = icon
                    ))

    /**
     * Rebuilds the list of all enum codes on every call. For example, code -2004 is in it, while
     * -100041 is not.
     */
    private fun belongsManyErrors(exception: SaleMobileException) =
            exception.errorCode in SessionStateError.values().map { it.code }

    /**
     * error is looked up from the same enum whose codes label every branch, so error!! has an
     * entry to read for each of those codes. Only the else branch can meet a missing entry.
     */
    private fun matchError(exception: SaleMobileException): AlertDialogFragment? {
        val error = SessionStateError.getSessionStateErrorByCode(exception.errorCode)

        return when (exception.errorCode) {
            // Codes for a closed or missing shift. The primary button carries the action
            // "SHOW_OPEN_SHIFT_AMOUNT" and the label for opening a shift.
            SessionStateError.SESSION_CLOSED.code,
            SessionStateError.SESSION_CLOSED_FN_SESSION_OPENED.code,
            SessionStateError.NO_ACTIVE_SHIFT.code -> {
                buildDialog(
                        error!!.description,
                        R.string.cashboxescommon_open_shift,
                        "SHOW_OPEN_SHIFT_AMOUNT"
                )
            }
            // Codes for a shift that is still open. The primary button carries the action
            // "CLOSE_SHIFT".
            SessionStateError.SESSION_OPENED_FN_SESSION_CLOSED.code,
            SessionStateError.SESSION_OPENED24_HOURS_EXCEEDED.code,
            SessionStateError.SESSION_OPENED24_HOURS_NOT_EXCEEDED.code -> {
                buildDialog(
                        error!!.description,
                        R.string.cashboxescommon_close_shift,
                        "CLOSE_SHIFT"
                )
            }
            // Code -100040 gives an alert with the validation-error title and the too-big-amount
            // text as its message.
            SessionStateError.CHECK_AMOUNT_IS_TOO_BIG.code -> {
                buildErrorAlert(
                        R.string.cashboxescommon_sale_list_validation_error_title,
                        error!!.description
                )
            }
            // Only the description is passed, so it becomes the alert title and the message stays
            // null.
            SessionStateError.KKM_DISCONNECTED.code -> {
                buildErrorAlert(error!!.description)
            }
            else -> null
        }
    }

    /**
     * The error description serves as the dialog title. The dialog has two buttons, the action
     * button and Cancel, and uses the wide button dimension for both. The order of the positional
     * Params arguments matters: type, title, then buttons.
     */
    private fun buildDialog(@StringRes title: Int, @StringRes buttonName: Int, action: String): AlertDialogFragment {
        val titleString = resources.getString(title)
        val buttonNameString = resources.getString(buttonName)
        val cancelString = resources.getString(android.R.string.cancel)

        return AlertDialogFragment.newInstance(AlertDialogFragment.Params(
                AlertDialogFragment.AlertDialogType.ERROR,
                titleString,
                listOf(
                        AlertDialogFragment.ButtonParams(
                                buttonNameString,
                                true,
                                action,
                                true
                        ),
                        AlertDialogFragment.ButtonParams(
                                cancelString,
                                false,
                                null,
                                true
                        )
                ),
                largeButtonsDimenRes = ru.gardetra.retail.common.R.dimen.retail_alert_dialog_large_button_width))
    }

    /**
     * A null description gives a null message, so the alert shows only the title and an OK button.
     */
    private fun buildErrorAlert(@StringRes title: Int, @StringRes description: Int? = null): AlertDialogFragment {
        return AlertDialogFragment.newInstance(
                AlertDialogFragment.Params(
                        AlertDialogFragment.AlertDialogType.ERROR,
                        resources.getString(title),
                        listOf(AlertDialogFragment.ButtonParams(
                                resources.getString(ru.gardetra.sbis.design.retail.R.string.retail_button_ok),
                                true,
                                null,
                                true
                        )),
                        description?.run { resources.getString(this) }
                )
        )
    }
}
