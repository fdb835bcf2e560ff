/*
 * Top-level settings host with one child container holding a back stack that starts with
 * MainSettingsHostFragment, plus a data-bound toolbar. In onCreate it subscribes to login events
 * from the dependency and sets a reset flag. The next onResume wipes the host view model data and
 * rebuilds the stack from a fresh main settings screen. Back presses go to the current child
 * first, then pop the child back stack, and any change of that stack closes every right panel of
 * the activity.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE

import io.reactivex.disposables.CompositeDisposable

import ru.gardetra.retail.common.toolbar.Subtitle
import ru.gardetra.retail.common.toolbar.ToolbarData
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.toolbar.contract.Feature
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.retail.settingscommon.ui.element.SearchField
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModel
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModelProvider
import ru.gardetra.sbis.retail.settingscommontop.R
import ru.gardetra.sbis.retail.settingscommontop.contract.SettingsHostDeepLink
import ru.gardetra.sbis.retail.settingscommontop.databinding.RetailCommonTopFragmentSettingsHostBinding
import ru.gardetra.sbis.retail.settingscommontop.di.SettingsCommonTopComponentProvider
import ru.gardetra.sbis.declaration.event.AuthEvent

/**
 * Хост для вкладок, отображаемых внутри настроек.
 */
internal class SettingsHostFragment :
    Fragment(),
    FragmentBackPress,
    HostViewModelProvider {
    private val disposer = CompositeDisposable()
    private val hostContentViewId = R.id.settings_common_top_host_container_frame

    /**
     * Volatile because it may be written on whatever thread the login event stream emits on and is
     * read in onResume on the main thread.
     */
    @Volatile
    private var resetToMainScreen = false

    private val hostViewModel: HostViewModel by lazy {
        // Throws if first accessed while the fragment is not attached to an activity.
        getHostViewModel(activity!!)
    }

    /**
     * Runs on every push or pop of the child back stack, so right panels never outlive the screen
     * that opened them.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        (activity as? RightPanelManager)?.closeAllRightPanels()
    }

    /**
     * Created on first toolbar setup and kept for the retained instance's lifetime.
     */
    private val navigationDelegate by lazy { SettingsNavigationDelegate(hostViewModel, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // The subscription is made once per instance and lives until onDestroy disposes it, so
        // logins during configuration changes are still seen.
        val component = SettingsCommonTopComponentProvider[requireContext().applicationContext]
        disposer += component.dependency.loginInterface
            .eventsObservable
            .subscribe {
                if (it.eventType == AuthEvent.EventType.LOGIN) {
                    resetToMainScreen = true
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Added on each view creation and removed in onDestroyView, so recreated views never
        // register it twice.
        childFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
        val binding = RetailCommonTopFragmentSettingsHostBinding.inflate(inflater)

        val toolbarViewModel = Feature.getToolbarViewModel(this, hostContentViewId, navigationDelegate)
        // Supplies toolbar data only for SearchField sections; other sections get null.
        toolbarViewModel.hostToolbarData = { section -> (section as? SearchField)?.let(::searchFieldToolbarData) }
        binding.viewModel = toolbarViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        disposer.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Example: a login arrives while the screen is paused, the flag becomes true, and on
        // resume data is wiped, the flag cleared and the stack rebuilt.
        if (resetToMainScreen) {
            hostViewModel.wipeData()
            resetToMainScreen = false
            toMainScreen()
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // A deep link that is not MainSettings, or no argument, gives null, so the main screen
            // opens without preset data.
            showContent(arguments?.getParcelable(ARG_SETTINGS_HOST_DEEP_LINK) as? SettingsHostDeepLink.MainSettings)
        }
    }

    @SuppressLint("CommitTransaction")
    private fun showContent(settings: SettingsHostDeepLink.MainSettings?) {
        // Added with a back stack entry so toMainScreen can remove it when it pops everything.
        childFragmentManager
            .beginTransaction()
            .add(hostContentViewId, MainSettingsHostFragment.newInstance(settings))
            .addToBackStack("MainSettingsHostFragment")
            .commit()
    }

    /**
     * Returns true when a child handled the press or something was popped, and false when the
     * child manager holds no fragments, leaving the caller to handle it.
     */
    override fun onBackPressed(): Boolean {
        val hostFragment = childFragmentManager.findFragmentById(hostContentViewId)

        //в случае, если не имеем наследника, обрабатывающего кнопку Назад, обработаем методом по умолчанию
        val isHandledByBackStack: Boolean
        return if (hostFragment !is FragmentBackPress || !hostFragment.onBackPressed()) {
            val backStackCount = childFragmentManager.fragments.count()
            if (backStackCount > 0) {
                childFragmentManager.popBackStack()
                isHandledByBackStack = true
            } else {
                isHandledByBackStack = false
            }
            return isHandledByBackStack
        } else true
    }

    /** Раздел со строкой поиска - список точек продаж: кнопка поиска и фильтр закрытых точек. */
    private fun searchFieldToolbarData(section: SearchField): ToolbarData {
        // A null filter value counts as false, e.g. null shows the open-points text and a tap sets
        // it to true.
        val showClosed = hostViewModel.showClosedSalesPointList
        return ToolbarData(
            subtitle = Subtitle(
                getString(
                    if (showClosed.value == true) R.string.retail_common_top_filter_all_sales_points
                    else R.string.retail_common_top_filter_open_sales_points
                )
            ) { showClosed.value = showClosed.value != true },
            searchField = section.showSearchField()
        )
    }

    private fun toMainScreen() {
        with(childFragmentManager) {
            // Pops every entry, adds a fresh main screen, then runs pending transactions now
            // instead of later.
            popBackStack(null, POP_BACK_STACK_INCLUSIVE)
            showContent(null)
            executePendingTransactions()
        }
    }

    companion object {
        private const val ARG_SETTINGS_HOST_DEEP_LINK = "settings_host_deep_link"

        /**
         * @param settings - данные для настройки основных настроек [MainSettingsHostFragment]
         * @return новый экземпляр фрагмента. [SettingsHostFragment]
         */
        fun newInstance(settings: SettingsHostDeepLink? = null): Fragment = SettingsHostFragment().apply {
            // Accepts any SettingsHostDeepLink, but onViewCreated reads it only when it is
            // MainSettings.
            arguments = Bundle().apply { putParcelable(ARG_SETTINGS_HOST_DEEP_LINK, settings) }
        }
    }
}
