/*
 * Host that puts the current-workplace fragment in the sub frame and, in landscape, the
 * add-device-type fragment in the main frame. After the base setup it adds the landscape fragment
 * if the frame is empty, then observes the host view model's workplace load state to switch
 * between the progress bar and the frames. It also listens for a child fragment result that opens
 * the device type catalog in the right panel.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData

import io.reactivex.disposables.CompositeDisposable

import ru.gardetra.sbis.crud.devices.settings.model.CurrentWorkplaceLoadData
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModel
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModelProvider
import ru.gardetra.sbis.retail.settingscommontop.R

/**
 * Хост для настроечных вкладок с учётом текущего рабочего места.
 */
internal class CurrentWorkplaceHostFragment :
    AbstractWeightedHostFragment(),
    HostViewModelProvider {

    /**
     * Looked up with the activity on first use, so the first access must happen while the fragment
     * is attached.
     */
    private val hostViewModel: HostViewModel by lazy {
        getHostViewModel(requireActivity())
    }

    private val disposer = CompositeDisposable()

    override fun onDestroy() {
        disposer.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super, so dependency is already set; it runs on every view creation, e.g.
        // rotating to landscape adds the fragment then.
        showAddDeviceTypeFragmentIfNeeded()
        // Looked up again from the view because the base class keeps its progress bar reference
        // private.
        val fragmentWeightedHostProgressBar =
            requireView().findViewById<View>(R.id.settings_common_top_fragment_weighted_host_progress_bar)

        val subFragmentLiveData: LiveData<CurrentWorkplaceLoadData> = hostViewModel.stateCurrentWorkplaceLoadData
        subFragmentLiveData.observe(viewLifecycleOwner) { currentWorkplaceLoadData: CurrentWorkplaceLoadData? ->
            when (currentWorkplaceLoadData) {
                // INVISIBLE keeps the frames' layout space while loading; any state other than
                // these two leaves visibility unchanged.
                CurrentWorkplaceLoadData.LOADING -> {
                    fragmentWeightedHostProgressBar?.visibility = View.VISIBLE
                    contentView?.let { it.visibility = View.INVISIBLE }
                    subContentView?.let { it.visibility = View.INVISIBLE }
                }
                CurrentWorkplaceLoadData.LOADED -> {
                    fragmentWeightedHostProgressBar?.visibility = View.GONE

                    // Example: in landscape both frames show side by side; in portrait the main
                    // frame is GONE so the sub frame takes the space.
                    val orientation = resources.configuration.orientation == ORIENTATION_LANDSCAPE
                    contentView?.let { it.visibility = if (orientation) View.VISIBLE else View.GONE }
                    subContentView?.let { it.visibility = View.VISIBLE }
                }
                else -> Unit
            }
        }

        // The request key must match the one the child passes to setFragmentResult; only the
        // presence of the action key matters, not its value.
        childFragmentManager.setFragmentResultListener("addDeviceBtnRequestKey", this) { requestKey, result ->
            if (result.containsKey("addDeviceBtnBundleKeyAction")) {
                openDeviceListCatalogFragment()
            }
        }
    }

    override fun showFragments() {
        // requireViewById throws if the layout has no view with this id.
        requireView().requireViewById<View>(R.id.settings_common_top_second_toolbar_content).visibility = View.GONE

        childFragmentManager
            .beginTransaction()
            .add(subContentViewId, dependency.currentWorkplaceFragment)
            .commit()
    }

    /**
     * Отображает фрагмент справочника типов оборудования, если в нём есть необходимость.
     */
    private fun showAddDeviceTypeFragmentIfNeeded() {
        val fragmentManager = childFragmentManager
        val currWeightedFragment = fragmentManager.findFragmentById(contentViewId)
        val orientation = resources.configuration.orientation == ORIENTATION_LANDSCAPE
        // Skipped in portrait, and skipped when a restored fragment already fills the frame, so it
        // is never added twice.
        if (orientation && currWeightedFragment == null) {
            childFragmentManager.beginTransaction()
                .add(contentViewId, dependency.addDeviceTypeFragment)
                .commit()
        }
    }
}
