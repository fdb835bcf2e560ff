/*
 * Reports the X-report result. Success is a short toast shown on the application context at once,
 * without waiting for a resumed activity, and failure is an error dialog queued through the
 * command runner.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.router

import android.app.Application
import android.widget.Toast
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail_app.R
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.CommandOnActivityRunner
import javax.inject.Inject

/**
 * Показывает результат печати X-отчета.
 */
class PrintXReportRouterDelegate @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val commandOnActivityRunner: CommandOnActivityRunner,
    private val application: Application
) {

    fun showPrinted() {
        Toast.makeText(application, resourceProvider.getString(R.string.main_x_report_printed), Toast.LENGTH_SHORT).show()
    }

    fun showError(error: Throwable) {
        // The error's own message is preferred; only a null message falls back to the generic
        // text, which is also used as the dialog title.
        val message = error.message ?: resourceProvider.getString(R.string.main_x_report_error)
        commandOnActivityRunner.run { activity ->
            AlertDialogFragment.newInstance(
                AlertDialogFragment.Params(
                    AlertDialogFragment.AlertDialogType.ERROR,
                    title = resourceProvider.getString(R.string.main_x_report_error),
                    message = message,
                    buttons = listOf(AlertDialogFragment.ButtonParams(resourceProvider.getString(R.string.main_ok), true, dismissOnClick = true))
                )
            ).show(activity.supportFragmentManager, ERROR_TAG)
        }
    }

    private companion object {
        /**
         * Differs from the main router's error dialog tag.
         */
        const val ERROR_TAG = "PRINT_X_REPORT_ERROR"
    }
}
