/*
 * Shows the mandatory update message with the app name and an update button. Both the name and the
 * click action come from the UpdatePresenter of the versioning singleton component.
 */
package ru.gardetra.sbis.version_checker.ui.mandatory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.version_checker.R
import ru.gardetra.sbis.version_checker.di.VersioningComponentProvider

/**
 * Обязательное обновление: без него работать с приложением нельзя.
 */
class RequiredUpdateFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.version_checker_required_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs VersionCheckerPlugin to be initialized; reading the component before that throws.
        val presenter = VersioningComponentProvider.getSingletonComponent(requireContext()).updatePresenter
        view.requireViewById<TextView>(R.id.version_checker_required_update_message).text =
            getString(R.string.version_checker_required_message, presenter.appName)
        // The click opens the store page or the download link through
        // VersionManager.getUpdateAppIntent. requireViewById throws if the layout lacks either id.
        view.requireViewById<View>(R.id.version_checker_required_update_button).setOnClickListener {
            presenter.onUpdateClick(requireContext())
        }
    }
}
