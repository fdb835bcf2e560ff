/*
 * Shows the main settings menu and opens each chosen section in place of the menu. The current
 * workplace section is created here. The sales points, refusal reasons and logging sections come
 * from SettingsCommonTopDependency, which is resolved from the application through
 * SettingsCommonTopComponentProvider. The versions item and its debug switch are wired to the
 * version checker: the switch state enables or disables the item, and tapping the item opens the
 * versions screen with the item's current text.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.retail.settingscommontop.R
import ru.gardetra.sbis.retail.settingscommontop.contract.SettingsHostDeepLink
import ru.gardetra.sbis.retail.settingscommontop.di.SettingsCommonTopComponentProvider
import ru.gardetra.sbis.settings_screen_decl.Delegate
import ru.gardetra.sbis.settings_screen_decl.Item
import ru.gardetra.sbis.settings_screen_decl.view.SwitcherView
import ru.gardetra.sbis.version_checker.di.VersioningComponentProvider
import ru.gardetra.sbis.version_checker.ui.settings.SettingsVersionsFragment
import ru.gardetra.sbis.version_checker.ui.settings.VersionDebugAction
import ru.gardetra.sbis.version_checker.ui.settings.VersionDebugInitializer

/**
 * Основные настройки: меню разделов. Раздел открывается в контейнере [SettingsHostFragment]
 * и попадает в его стек, так что Назад возвращает к меню.
 */
internal class MainSettingsHostFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.retail_common_top_fragment_main_settings_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dependency is resolved once per created view, but each click calls its getter again
        // to get the section fragment.
        val dependency = SettingsCommonTopComponentProvider[requireContext()].dependency
        // requireViewById throws if the layout lacks the id, so a missing menu item fails when the
        // view is created, not on a click.
        view.requireViewById<View>(R.id.settings_common_top_menu_current_workplace).setOnClickListener {
            openSection(CurrentWorkplaceHostFragment())
        }
        view.requireViewById<View>(R.id.settings_common_top_menu_sales_points).setOnClickListener {
            openSection(dependency.salesPointListFragment)
        }
        view.requireViewById<View>(R.id.settings_common_top_menu_refusal_reasons).setOnClickListener {
            openSection(dependency.refusalReasonFragment)
        }
        view.requireViewById<View>(R.id.settings_common_top_menu_logging).setOnClickListener {
            openSection(dependency.loggingSettingsFragment)
        }
        bindVersionsDebug(view)
    }

    /** Тумблер отладки версий включает пункт эмулируемых версий. */
    @Suppress("DEPRECATION")
    private fun bindVersionsDebug(view: View) {
        val versions = view.requireViewById<TextView>(R.id.settings_common_top_menu_versions)
        val switch = view.requireViewById<CompoundButton>(R.id.settings_common_top_menu_versions_debug)
        // Adapts the versions TextView to the Item interface, which VersionDebugAction uses to
        // enable or disable it.
        val versionsItem = object : Item {
            override fun enable() { versions.isEnabled = true }
            override fun disable() { versions.isEnabled = false }
        }
        val delegate = object : Delegate {
            // Actions run with this fragment's context; requireContext throws if the fragment is
            // detached at that moment.
            override fun runCustomActionWithContext(action: (Context) -> Unit) = action(requireContext())
        }
        val switcher = object : SwitcherView {
            override fun setChecked(checked: Boolean) { switch.isChecked = checked }
        }
        VersionDebugInitializer()(viewLifecycleOwner, resources, delegate, switcher)
        // The item's enabled state is copied from the switch after the initializer has been given
        // the switcher that can set it, so the two start out consistent.
        versions.isEnabled = switch.isChecked
        val action = VersionDebugAction(versionsItem, VersioningComponentProvider.getSingletonComponent(requireContext()).versionManager)
        // The listener is attached after the initial sync, so checked changes made before this
        // line do not run the action; later changes, including those made through switcher, do run
        // it.
        switch.setOnCheckedChangeListener { _, checked -> action(checked, resources, delegate, switcher) }
        versions.setOnClickListener { openSection(SettingsVersionsFragment.newInstance(versions.text.toString())) }
    }

    /**
     * Uses parentFragmentManager because the container frame belongs to the hosting fragment. The
     * back stack entry is named after the section class, for example
     * "CurrentWorkplaceHostFragment".
     */
    private fun openSection(fragment: Fragment) {
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.settings_common_top_host_container_frame, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    companion object {
        private const val ARG_MAIN_SETTINGS = "main_settings"

        /**
         * @param settings данные для открытия основных настроек.
         */
        fun newInstance(settings: SettingsHostDeepLink.MainSettings?) = MainSettingsHostFragment().apply {
            // settings may be null; in that case the bundle stores null under the key.
            arguments = Bundle().apply { putParcelable(ARG_MAIN_SETTINGS, settings) }
        }
    }
}
