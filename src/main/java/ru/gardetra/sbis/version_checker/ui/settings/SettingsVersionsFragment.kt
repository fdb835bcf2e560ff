/*
 * Shows one editable text preference for each debug version item that VersioningDebugTool
 * supplies, so the emulated version of each item can be typed into a dialog. Each preference's
 * summary is kept in step with its stored value. onCreatePreferences has to inject the tool before
 * it builds the screen, because inflatePreferenceScreen reads it. While the fragment is resumed it
 * listens for SharedPreferences changes. onSharedPreferenceChanged finds the changed preference by
 * its key and rewrites its summary. The companion factory passes a title in the arguments bundle.
 */
package ru.gardetra.sbis.version_checker.ui.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import java.util.Locale
import javax.inject.Inject
import ru.gardetra.sbis.version_checker.R
import ru.gardetra.sbis.version_checker.di.VersioningComponentProvider
import ru.gardetra.sbis.version_checker.domain.debug.VersioningDebugTool

/**
 * Экран управления эмуляцией версии для системных настроек.
 */
internal class SettingsVersionsFragment : SwipeBackPreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set by injection in onCreatePreferences. Because the property is lateinit, reading it before
     * then throws.
     */
    @Inject
    lateinit var versioningDebugTool: VersioningDebugTool

    /**
     * Each call builds a new preference with the custom dialog layout, since every debug item
     * needs its own.
     */
    private fun getFixedEditPreference(): EditTextPreference {
        return EditTextPreference(requireContext()).apply {
            dialogLayoutResource = R.layout.versioning_preference_version_dialog
        }
    }

    private fun inflatePreferenceScreen() {
        val preferenceScreen = preferenceScreen
        versioningDebugTool.getDebugItems().forEach { debugItem ->
            val defaultVersion = versioningDebugTool.getDefaultVersion()
            val fixedEditPref = getFixedEditPreference()
                .apply {
                    // prefKey becomes the preference key. The edited value is stored under it, and
                    // onSharedPreferenceChanged finds this preference by the same key.
                    key = debugItem.prefKey
                    title = debugItem.title
                    // The default value applies only while nothing is stored under the key yet.
                    // The first summary shows the item's current version, not the stored value.
                    setDefaultValue(defaultVersion)
                    summary = prepareSummary(debugItem.version)
                    setDialogTitle(R.string.version_checker_settings_debug_update_version_dialog_title)
                }

            preferenceScreen.addPreference(fixedEditPref)
        }
    }

    /**
     * Puts the version into the localized summary template, formatted with the device locale.
     */
    private fun prepareSummary(usedVersion: String): String {
        return String.format(
            Locale.getDefault(),
            getString(R.string.version_checker_settings_debug_update_version_summary), usedVersion
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        // Injection has to happen before inflatePreferenceScreen, which reads versioningDebugTool.
        VersioningComponentProvider.getVersioningFragmentComponent(context).inject(this)
        preferenceScreen = preferenceManager.createPreferenceScreen(context)
        inflatePreferenceScreen()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so a paused fragment receives no summary
        // updates.
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key ends the handler. A key with no preference on this screen gives null and is
        // ignored.
        val preference: Preference? = findPreference(key ?: return)

        if (preference != null && preference is EditTextPreference) {
            val noVersion = ""
            val newVersion = sharedPreferences.getString(key, noVersion)

            // An empty or missing stored value leaves the previous summary unchanged. Because
            // isEmpty is true for null, newVersion is non-null past this check.
            if (!TextUtils.isEmpty(newVersion)) {
                preference.summary = prepareSummary(newVersion!!)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Убираем разделитель между группами настроек
        divider = null
    }

    /**
     * Свайп назад для фрагмента отключён.
     */
    override fun swipeBackEnabled(): Boolean = false

    companion object {
        /**
         * Создаёт фрагмент с заголовком [title].
         */
        @JvmStatic
        fun newInstance(title: String): SettingsVersionsFragment {
            val args = Bundle()
            // The title goes into the arguments under the key "fragment_title_bundle".
            args.putString("fragment_title_bundle", title)
            val fragment = SettingsVersionsFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
