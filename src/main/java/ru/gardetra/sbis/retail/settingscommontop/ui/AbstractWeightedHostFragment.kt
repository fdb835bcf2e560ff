/*
 * Base host that inflates a layout with a main frame, a sub frame and a progress bar, and exposes
 * the two frames through the WeightedHostFragment properties for subclasses to fill. In
 * onViewCreated it takes the component from the context, reads the dependency from it, calls
 * init() and, only when there is no saved state, showFragments(). Subclasses can therefore rely on
 * component and dependency being set inside both hooks. Back presses go first to the child in the
 * sub frame, then to the child in the main frame, and pop the parent back stack only when neither
 * handles them.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.retail.settingscommon.ui.host.WeightedHostFragment
import ru.gardetra.sbis.retail.settingscommontop.R
import ru.gardetra.sbis.retail.settingscommontop.contract.SettingsCommonTopDependency
import ru.gardetra.sbis.retail.settingscommontop.di.SettingsCommonTopComponent
import ru.gardetra.sbis.retail.settingscommontop.di.SettingsCommonTopComponentProvider

/**
 * Инкапсулирует общую логику хостов с [WeightedHostFragment].
 */
internal abstract class AbstractWeightedHostFragment :
    Fragment(),
    FragmentBackPress,
    WeightedHostFragment {

    /**
     * Open so subclasses can supply another layout, which must still contain the container and
     * progress bar ids used below.
     */
    @LayoutRes
    open val layoutRes: Int = R.layout.retail_common_top_fragment_weighted_host

    @IdRes
    val contentViewId: Int = R.id.settings_common_top_container_frame

    @IdRes
    val subContentViewId: Int = R.id.settings_common_top_container_sub_frame

    @IdRes
    val hostContentViewId: Int = R.id.settings_common_top_host_container_frame

    @IdRes
    val commonContentViewId: Int = R.id.settings_common_top_container_common

    /**
     * Held only between onCreateView and onDestroyView, because the instance is retained while
     * views are recreated.
     */
    private var fragmentWeightedHostProgressBar: ProgressBar? = null

    override var contentView: FrameLayout? = null
    override var subContentView: FrameLayout? = null

    /**
     * Assigned in onViewCreated; reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: SettingsCommonTopComponent
    lateinit var dependency: SettingsCommonTopDependency

    open fun init() = Unit

    /**
     * Called only on first creation; after a restore the child fragment manager puts the previous
     * children back itself.
     */
    abstract fun showFragments()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fragmentWeightedHostProgressBar?.isVisible = false
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Example: if the sub-frame child returns false and the main-frame child is not a
     * FragmentBackPress, the parent back stack is popped.
     */
    override fun onBackPressed(): Boolean {
        val currWeightedFragment = childFragmentManager.findFragmentById(subContentViewId)
        if (currWeightedFragment !is FragmentBackPress || !currWeightedFragment.onBackPressed()) {
            val currMainFragment = childFragmentManager.findFragmentById(contentViewId)
            //в случае, если не имеем наследника, обрабатывающего кнопку Назад, обработаем методом по умолчанию
            if (currMainFragment !is FragmentBackPress || !currMainFragment.onBackPressed()) {
                parentFragmentManager.popBackStack()
            }
        }
        // Always reports the press as consumed, even when the parent back stack was popped.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so lateinit fields survive while the
        // view fields are reset and refilled.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here, because the fragment manager attaches the returned view to the
        // container.
        val view = inflater.inflate(layoutRes, container, false)
        contentView = view.findViewById(R.id.settings_common_top_container_frame)
        subContentView = view.findViewById(R.id.settings_common_top_container_sub_frame)

        fragmentWeightedHostProgressBar = view.findViewById(R.id.settings_common_top_fragment_weighted_host_progress_bar)
        return view
    }

    override fun onDestroyView() {
        contentView = null
        subContentView = null
        fragmentWeightedHostProgressBar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolved before init() so overrides of init() and showFragments() can use component and
        // dependency.
        component = SettingsCommonTopComponentProvider[requireContext()]
        dependency = component.dependency
        init()

        if (savedInstanceState == null) {
            showFragments()
        }
    }

    /**
     * Does nothing when the activity does not implement RightPanelManager.
     */
    fun openDeviceListCatalogFragment() {
        (activity as? RightPanelManager)?.openRightPanel(dependency.addDeviceTypeFragment)
    }

    override fun setHoldersWeight(top: Float, bottom: Float) {
        super.setHoldersWeight(top, bottom)
    }
}
