/*
 * Hosts the workplaces screen as a set of child fragments, switched by a horizontal strip of
 * WorkplacesExtraNavItem entries in the second toolbar. The WORKPLACE entry puts the workplaces
 * list in subContentViewId and, in landscape only, the add-device-type fragment in contentViewId.
 * The EXTRA_SETTINGS entry clears both of those containers and shows the prices fragment in
 * commonContentViewId. Arguments written by newInstance are read back in init. A toolbar button
 * opens a popup menu whose toggle item publishes the remote-workplaces visibility to the
 * activity-level HostViewModel.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

import ru.gardetra.retail.common.toolbar.ToolbarData
import ru.gardetra.retail.common.toolbar.ToolbarDataProvider
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment.AlertDialogType
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment.ButtonParams
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModel
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModelProvider
import ru.gardetra.sbis.retail.settingscommontop.R
import ru.gardetra.sbis.retail.settingscommontop.ui.extra_navigation.ExtraNavViewAdapter
import ru.gardetra.sbis.retail.settingscommontop.ui.extra_navigation.mapItemsWidth
import ru.gardetra.sbis.retail.settingscommontop.ui.more_menu.MoreMenuAdapter
import ru.gardetra.sbis.retail.settingscommontop.ui.more_menu.MoreMenuItem

/**
 * These bundle keys are written by newInstance and read back in init; if the two sides disagree,
 * init silently falls back to its defaults.
 */
private const val WORKPLACES_HOST_FRAGMENT_SALES_POINT_NAME_KEY = "workplaces_host_fragment_sales_point_name_key"

private const val WORKPLACES_HOST_FRAGMENT_SALES_POINT_ID_KEY = "workplaces_host_fragment_sales_point_id_key"

private const val WORKPLACES_HOST_FRAGMENT_COMPANY_ID_KEY = "workplaces_host_fragment_company_id_key"

private const val WORKPLACES_HOST_FRAGMENT_WAREHOUSE_ID_KEY = "workplaces_host_fragment_warehouse_id_key"

/**
 * Фрагмент для отображения рабочих мест или добавления нового оборудования
 *
 * @property Arguments - название ТТ, идентификатор ТТ, идентификатор компании, идентификатор склада
 */
internal class WorkplacesHostFragment : AbstractWeightedHostFragment(), ToolbarDataProvider, HostViewModelProvider {

    /**
     * Its selected position also acts as a guard in onExtraNavViewItemClick, so that tapping the
     * current entry again does nothing.
     */
    private var listAdapter: ExtraNavViewAdapter? = null
    /**
     * Kept so that onMenuItemClick can refresh the menu rows after the toggle flips.
     */
    private var moreMenuAdapter: MoreMenuAdapter? = null
    /**
     * Built only on the first showMoreMenu call and reused after that; onDestroyView clears it.
     */
    private var moreMenu: DefaultPopupMenu? = null

    /**
     * Obtained for the activity, so other fragments that use the same view model see the value
     * pushed by the toggle.
     */
    private val hostViewModel: HostViewModel by lazy { getHostViewModel(requireActivity()) }
    /**
     * Starts false, so the first menu offers the eye icon with the show-remote-workplaces label.
     */
    private val showHideRemoteWorkplaces = ObservableBoolean()

    /**
     * Filled from the sales point name argument, then used in the error dialog text and passed to
     * the devices list fragment.
     */
    private var companyName: String = ""
    private var salesPointId: String = "0"
    private var companyId: Long = 0L
    private var warehouseId: Long = 0L

    /**
     * Rebuilt on every call so that the second row follows the toggle, e.g. true gives
     * smi_VisibilityOff with the hide label.
     */
    private fun moreMenuList(): List<MoreMenuItem> =
        listOf(
            MoreMenuItem(
                SbisMobileIcon.Icon.smi_HardDrive.character.toString(),
                requireContext().getString(R.string.retail_common_top_action_point_of_sale_equipment),
                requireContext().getString(ru.gardetra.sbis.design.retail.R.string.retail_mobile_icon_close),
                true
            ),
            MoreMenuItem(
                if (showHideRemoteWorkplaces.get()) SbisMobileIcon.Icon.smi_VisibilityOff.character.toString()
                else SbisMobileIcon.Icon.smi_eyeBlack.character.toString(),
                requireContext().getString(
                    if (showHideRemoteWorkplaces.get()) R.string.retail_common_top_action_hide_remote_workplaces
                    else R.string.retail_common_top_action_show_remote_workplaces
                )
            )
        )

    /**
     * Position 0 is WORKPLACE, which matches the initial children added by showFragments.
     */
    override fun init() {
        ExtraNavViewAdapter(::onExtraNavViewItemClick).also { adapter ->
            adapter.items = WorkplacesExtraNavItem.values().mapItemsWidth(requireActivity())
            adapter.selected = 0
            listAdapter = adapter
        }
        // getLong gives 0 for a missing key, and a null bundle becomes 0 through orDefault.
        companyId =
            arguments?.getLong(WORKPLACES_HOST_FRAGMENT_COMPANY_ID_KEY).orDefault()
        companyName =
            arguments?.getString(WORKPLACES_HOST_FRAGMENT_SALES_POINT_NAME_KEY).orDefault()
        // Only a null value falls back to "0"; an empty string passed by the caller is kept as it
        // is.
        salesPointId =
            arguments?.getString(WORKPLACES_HOST_FRAGMENT_SALES_POINT_ID_KEY) ?: "0"
        warehouseId =
            arguments?.getLong(WORKPLACES_HOST_FRAGMENT_WAREHOUSE_ID_KEY).orDefault()

        // Needs the view to exist already, because requireView throws otherwise.
        requireView()
            .findViewById<RecyclerView>(R.id.settings_common_top_second_toolbar_content)!!.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = listAdapter
            }
    }

    /**
     * Both null and empty give "", so in practice only null is replaced.
     */
    private fun String?.orDefault(): String {
        return if (isNullOrEmpty()) "" else this
    }

    private fun Long?.orDefault(): Long {
        return this ?: 0L
    }

    /**
     * Resets the shared value to null so the toggle state of this fragment does not remain in the
     * activity view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        hostViewModel.showHideRemoteWorkplaces.value = null
    }

    /**
     * Hides the popup before the reference is dropped, because a menu still showing would
     * otherwise stay anchored to a view that is being destroyed.
     */
    override fun onDestroyView() {
        moreMenu?.hideMenu()
        moreMenu = null
        moreMenuAdapter = null
        listAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the main container only in landscape, the same condition under which the
        // add-device-type fragment is placed there.
        contentView?.run {
            visibility =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.VISIBLE
                else View.GONE
        }
        // Any result under this key whose bundle holds the action key opens the device catalog;
        // because the listener is tied to this fragment's lifecycle, it is removed with the
        // fragment.
        childFragmentManager.setFragmentResultListener(
            "addDeviceBtnRequestKey",
            this
        ) { _, bundle ->
            if (bundle.containsKey("addDeviceBtnBundleKeyAction")) {
                openDeviceListCatalogFragment()
            }
        }
    }

    /**
     * Описание данных тулбара
     *
     * @see ToolbarDataProvider
     */
    override fun providerToolbarData(): ToolbarData = ToolbarData(
        onAdditionalAction1Click = { view, _ ->
            showMoreMenu(view)
        },
        additionalButton1Id = ru.gardetra.retail.toolbar.R.id.toolbar_button_item1,
        showAdditionalButton1 = true
    )

    override fun showFragments() {
        childFragmentManager
            .beginTransaction()
            .add(subContentViewId, dependency.getWorkplacesListFragment(companyId))
            .apply {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    add(contentViewId, dependency.getAddDeviceTypeFragment(companyId))
            }.commit()
    }

    /**
     * The click handler receives the tapped entry and its position.
     */
    private fun onExtraNavViewItemClick(
        extraNavItem: WorkplacesExtraNavItem,
        position: Int
    ) {
        // If the adapter is null, the assignment does nothing and the switch still runs. Otherwise
        // a tap on the selected position returns early: with 0 selected, tapping 0 returns, and
        // tapping 1 sets 1 and goes on. The selection is updated before the warehouse check, so
        // EXTRA_SETTINGS stays highlighted even when only the dialog appears.
        if (listAdapter == null || listAdapter?.selected != position) listAdapter?.selected = position
        else return
        when (extraNavItem) {
            // Removes the prices fragment first so the workplace containers are not covered, then
            // puts back the same children as showFragments.
            WorkplacesExtraNavItem.WORKPLACE -> {
                childFragmentManager
                    .beginTransaction()
                    .removeIfExist(commonContentViewId)
                    .apply {
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            replace(
                                contentViewId,
                                dependency.getAddDeviceTypeFragment(companyId)
                            )
                        }
                    }
                    .replace(subContentViewId, dependency.getWorkplacesListFragment(companyId))
                    .commit()
            }
            WorkplacesExtraNavItem.EXTRA_SETTINGS -> {
                // 0 is what init falls back to when no warehouse id was passed. Then only the
                // dialog is shown, and the prices fragment is not opened.
                if (warehouseId == 0L) return showErrorDialog()
                // Both workplace containers are emptied so that only the prices fragment remains
                // on screen.
                dependency.getExtraSettingsPricesFragment(warehouseId, companyId)
                    .let {
                        childFragmentManager
                            .beginTransaction()
                            .removeIfExist(contentViewId)
                            .removeIfExist(subContentViewId)
                            .replace(commonContentViewId, it)
                            .commit()
                    }
            }
        }
    }

    /**
     * Looks up the committed fragment in that container and returns the transaction unchanged when
     * the container is empty, so call chains keep working.
     */
    private fun FragmentTransaction.removeIfExist(@IdRes id: Int): FragmentTransaction =
        childFragmentManager.findFragmentById(id)?.let {
            remove(it)
        } ?: this

    private fun onMenuItemClick(menuItem: MoreMenuItem) {
        // Rows are matched by their displayed name: the equipment label opens the devices list,
        // and every other row acts as the toggle.
        if (menuItem.nameItem == requireContext().getString(R.string.retail_common_top_action_point_of_sale_equipment)) {
            (activity as? RightPanelManager)?.openRightPanel(
                dependency.getDevicesListFragment(companyId, companyName, salesPointId)
            )
        } else {
            // Flips, publishes, then refreshes the rows, e.g. false becomes true, the view model
            // receives true and the second row switches to hide.
            showHideRemoteWorkplaces.set(!showHideRemoteWorkplaces.get())
            hostViewModel.showHideRemoteWorkplaces.value = showHideRemoteWorkplaces.get()
            moreMenuAdapter?.dataList = moreMenuList()
        }
    }

    private fun showErrorDialog() {
        // The sales point name held in companyName is inserted into the warehouse-not-found
        // message, which has a single OK button that closes the dialog.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                AlertDialogType.ERROR,
                String.format(
                    getString(ru.gardetra.retail.common.R.string.retail_warehouse_not_found_error),
                    companyName
                ),
                listOf(
                    ButtonParams(
                        getString(ru.gardetra.sbis.common.R.string.dialog_button_ok),
                        true,
                        dismissOnClick = true,
                        isImportant = true
                    )
                )
            )
        ).show(childFragmentManager, null)
    }

    /**
     * Computes the menu width as the smaller of the dimension and the screen width, e.g. 400 px
     * and 360 px give 360 px. If the context is null, no menu is built, isShowing is null, and
     * nothing is shown.
     */
    private fun showMoreMenu(view: View) {
        if (moreMenu == null) {
            context?.let { context ->
                val menuMaxWidth =
                    min(
                        context.resources.getDimensionPixelSize(ru.gardetra.retail.common.R.dimen.retail_settings_view_workplaces_fragment_more_menu_width),
                        resources.displayMetrics.widthPixels
                    )
                moreMenu = DefaultPopupMenu(context, isAlignRightEdgeWithParent = true).apply {
                    MoreMenuAdapter({ item ->
                        onMenuItemClick(item)
                    }, {
                        // The second callback passed to the adapter closes the popup.
                        hideMenu()
                    }).also { adapter ->
                        adapter.dataList = moreMenuList()
                        setAdapter(adapter)
                        moreMenuAdapter = adapter
                    }
                    maxWidth = menuMaxWidth
                }
            }
        }
        // Skips the call when the menu is already open; posting delays showing it until the anchor
        // view has been handled by the message queue.
        if (moreMenu?.isShowing == false) view.post { moreMenu?.showMenu(view) }
    }

    companion object {

        /**
         * Возвращает экземпляр фрагмента для отображения рабочих мест или добавления нового оборудования.
         */
        fun newInstance(salesPointName: String, salesPointId: String, companyId: Long, warehouseId: Long) =
            WorkplacesHostFragment().apply {
                // Writes all four keys that init reads.
                arguments = Bundle().apply {
                    putString(WORKPLACES_HOST_FRAGMENT_SALES_POINT_NAME_KEY, salesPointName)
                    putString(WORKPLACES_HOST_FRAGMENT_SALES_POINT_ID_KEY, salesPointId)
                    putLong(WORKPLACES_HOST_FRAGMENT_COMPANY_ID_KEY, companyId)
                    putLong(WORKPLACES_HOST_FRAGMENT_WAREHOUSE_ID_KEY, warehouseId)
                }
            }
    }
}
