/*
 * Dialog offering an optional update. The positive button opens the update intent through
 * UpdatePresenter, and the negative one just closes the dialog.
 */
package ru.gardetra.sbis.version_checker.ui.recommended

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import ru.gardetra.sbis.version_checker.R
import ru.gardetra.sbis.version_checker.di.VersioningComponentProvider

/**
 * Рекомендация обновить приложение: можно обновиться сейчас или позже.
 */
class RecommendedUpdateFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built in onCreateDialog, so the message with the app name is formed again
        // whenever the dialog is recreated.
        val presenter = VersioningComponentProvider.getSingletonComponent(requireContext()).updatePresenter
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.version_checker_recommended_title)
            .setMessage(getString(R.string.version_checker_recommended_message, presenter.appName))
            .setPositiveButton(R.string.version_checker_update_button) { _, _ -> presenter.onUpdateClick(requireContext()) }
            .setNegativeButton(R.string.version_checker_later_button, null)
            .create()
    }

    companion object {
        /**
         * VersionManagerImpl.showRecommendedFragment uses this tag when it shows the dialog.
         */
        const val TAG = "RecommendedUpdateFragment"
    }
}
