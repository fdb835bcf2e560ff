/*
 * Fragment for the production monitor settings screen. Dagger injects the view model factory and
 * the auth dialog key; the view model is then bound into the layout and receives every spinner
 * choice. It opens two popup menus when the view model raises an event: one for order columns and
 * one for dish statuses. It also shows a tooltip when a sales point fails validation. Child
 * fragment results and content actions go straight to the view model. The menus and the tooltip
 * exist only while the view does: they are built in onViewCreated and hidden and released in
 * onDestroyView.
 */
package ru.gardetra.sbis.retail.production_monitor.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.base.BindingBaseFragment
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.sbis.common.util.di.FragmentInjector
import ru.gardetra.sbis.common.util.di.withInjection
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.sbis.devicesui.Utils
import ru.gardetra.sbis.retail.devices_cards_common.contract.MonitorCardHost
import ru.gardetra.sbis.retail.monitor_common.adapter.SalesPointVMAdapter
import ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem
import ru.gardetra.sbis.retail.production_monitor.ProductionMonitorPlugin
import ru.gardetra.sbis.retail.production_monitor.R
import ru.gardetra.sbis.retail.production_monitor.databinding.ProductionMonitorFragmentBinding
import ru.gardetra.sbis.retail.production_monitor.di.DaggerProductionMonitorComponent
import ru.gardetra.sbis.retail.production_monitor.items.CookPhotoMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.DishStatusMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.DishStatusWithState
import ru.gardetra.sbis.retail.production_monitor.items.GroupingMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.NotificationsMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.OrderColumnMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.SortingMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.toMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.toModel
import ru.gardetra.sbis.retail.production_monitor.model.MonitorForProductionCardWrapper
import ru.gardetra.sbis.retail.devices_cards.R as RDevicesCards
import ru.gardetra.sbis.retail.monitor_common.R as RMonitorCommon

/**
 * Экран настройки мониторов
 */
class ProductionMonitorFragment : BindingBaseFragment<ProductionMonitorFragmentBinding>(
    R.layout.production_monitor_fragment
), MonitorCardHost, ContentActionHandler {

    /**
     * Read only by the lazy viewModel, so injection must run before viewModel is first touched.
     */
    @Inject
    lateinit var factory: ViewModelFactory<ProductionMonitorVM>

    /**
     * Key under which results from child fragments are received and forwarded to the view model.
     */
    @Inject
    @Named("KEY_AUTH_DIALOG_REQUEST")
    lateinit var authDialogRequestKey: String

    override val injector: FragmentInjector = withInjection {
        val commonComponent =
            ProductionMonitorPlugin.commonSingletonComponentProvider.get()
        DaggerProductionMonitorComponent.factory().create(commonComponent, this).inject(this)
    }

    /**
     * Created on first access, which needs factory to be injected already; ViewModelProvider
     * scopes it to the fragment, so it outlives a recreated view.
     */
    private val viewModel: ProductionMonitorVM by lazy {
        ViewModelProvider(this, factory)[ProductionMonitorVM::class.java]
    }

    /**
     * Nullable because they are built in initMenus and dropped in onDestroyView, so no popup keeps
     * a reference to a destroyed view.
     */
    private var orderColumnMenu: DefaultPopupMenu? = null
    private var orderColumnMenuAdapter: RetailPopupMenuAdapter<OrderColumnMenuItem>? = null

    private var dishesMenu: DefaultPopupMenu? = null
    private var dishesMenuAdapter: RetailPopupMenuAdapter<DishStatusMenuItem>? = null

    /**
     * Holds at most one tooltip; each new validation error hides the old one before showing
     * another.
     */
    private var salesPointErrorTooltip: Tooltip? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If binding is null, no UI is wired, but the fragment result listener below is still
        // registered.
        binding?.let {
            setViewModel(it)
            initSpinnerItems(it)
            initSalesPointRV(it)
            initMenus(it)
        }

        setFragmentResultListener()
    }

    /**
     * Delegates to the view model, which creates it lazily if this is the first access.
     */
    override fun getMonitorCard(): MonitorForProductionCardWrapper? {
        return viewModel.monitorCard
    }

    private fun setViewModel(binding: ProductionMonitorFragmentBinding) {
        // Sets the layout's data binding variable; the spinner click lambdas below read it back
        // through the binding.
        binding.viewModel = viewModel
    }

    private fun initSpinnerItems(binding: ProductionMonitorFragmentBinding) {
        with(binding) {
            productionMonitorScreenModeMenu.setSpinnerItems(ScreenModeMenuItem.createMenuItemsList())
            productionMonitorDashesMenu.setSpinnerItems(CookPhotoMenuItem.createMenuItemsList())
            productionMonitorNotificationMenu.setSpinnerItems(NotificationsMenuItem.createMenuItemsList())
            productionMonitorGroupOptionMenu.setSpinnerItems(GroupingMenuItem.createMenuItemsList())
            productionMonitorSortMenu.setSpinnerItems(SortingMenuItem.createMenuItemsList())

            // Inside with(binding), viewModel is the binding's nullable property set in
            // setViewModel, which is why !! is used; the cast assumes the spinner passes back an
            // item from the list given above.
            productionMonitorScreenModeMenu.setSpinnerItemClick {
                viewModel!!.selectedScreenModeMenuItem.set(it as ScreenModeMenuItem)
            }

            productionMonitorDashesMenu.setSpinnerItemClick {
                viewModel!!.selectedPhotoMenuItem.set(it as CookPhotoMenuItem)
            }

            productionMonitorNotificationMenu.setSpinnerItemClick {
                viewModel!!.selectedNotificationMenuItem.set(it as NotificationsMenuItem)
            }

            productionMonitorGroupOptionMenu.setSpinnerItemClick {
                viewModel!!.selectedGroupingMenuItem.set(it as GroupingMenuItem)
            }

            productionMonitorSortMenu.setSpinnerItemClick {
                viewModel!!.selectedSortingMenuItem.set(it as SortingMenuItem)
            }
        }
    }

    /**
     * The observed value is an adapter position. The row must be attached: for an error at
     * position 5 while only rows 0 to 3 are laid out, findViewHolderForAdapterPosition returns
     * null and no tooltip appears, though the old one is still removed.
     */
    private fun initSalesPointRV(binding: ProductionMonitorFragmentBinding) {
        val salesPointVMAdapter = SalesPointVMAdapter()
        binding.productionMonitorSalesPointList.adapter = salesPointVMAdapter
        viewModel.salesPointValidationError.observe(viewLifecycleOwner) {
            destroySalePointErrorTooltip()
            binding.productionMonitorSalesPointList
                .findViewHolderForAdapterPosition(it)
                ?.itemView
                ?.findViewById<TextView?>(RMonitorCommon.id.monitor_common_sale_point_productions_area_text)
                ?.let { view ->
                    showSalePointErrorTooltip(view)
                }
        }
    }

    /**
     * Menus need a context, so they are built here rather than at construction.
     */
    private fun initMenus(binding: ProductionMonitorFragmentBinding) {
        orderColumnMenu = DefaultPopupMenu(requireContext())
        dishesMenu = DefaultPopupMenu(requireContext())

        orderColumnMenuAdapter = RetailPopupMenuAdapter()
        dishesMenuAdapter = RetailPopupMenuAdapter()

        setupOrderColumnMenuAdapterListener()
        setupDishesMenuAdapterListener()

        // The !! holds because both adapters were assigned just above.
        orderColumnMenu?.setAdapter(orderColumnMenuAdapter!!)
        dishesMenu?.setAdapter(dishesMenuAdapter!!)

        // Hiding first means a repeated event reloads and reopens the menu instead of stacking a
        // second one; the event value's ordinal is what the item list is built from.
        viewModel.showOrderColumnMenuEvent.observe(viewLifecycleOwner) {
            orderColumnMenu?.hideMenu()
            orderColumnMenuAdapter?.reload(OrderColumnMenuItem.createOrderColumnItems(it.ordinal))

            orderColumnMenu?.showMenuAboveScreenBottom(binding.productionMonitorOrderMode, true, 0, 0)
        }

        viewModel.showDishStatusMenuEvent.observe(viewLifecycleOwner) { dishStatuses ->
            dishesMenu?.hideMenu()
            // Only the first item is built with panel support, and its apply button starts hidden
            // until a toggle differs from the view model.
            val menuItems = dishStatuses.mapIndexed { index, item ->
                item.toMenuItem(isPanelSupported = index == 0, isApplyPanelButtonVisible = false)
            }
            dishesMenuAdapter?.reload(menuItems)

            dishesMenu?.showMenuAboveScreenBottom(binding.productionMonitorDashesMenu, true, 0, 0)
        }
    }

    private fun setupOrderColumnMenuAdapterListener() {
        // Sends the chosen column order to the view model and closes the menu.
        orderColumnMenuAdapter?.setOnItemClick {
            viewModel.onColumnOrderSelected(it.itemMenuModel)
            orderColumnMenu?.hideMenu()
        }
    }

    private fun setupDishesMenuAdapterListener() {
        // Close only hides the menu; the view model is not informed.
        dishesMenuAdapter?.setOnSelectableItemWithPanelCloseClick {
            dishesMenu?.hideMenu()
        }
        // Apply sends the adapter's current items, converted back to models, to the view model.
        dishesMenuAdapter?.setOnSelectableItemWithPanelApplyClick {
            dishesMenu?.hideMenu()
            getDishesMenuAdapterItems()?.map { it.toModel() }?.let { dishStatuses ->
                viewModel.onDishStatusesChanged(dishStatuses)
            }
        }
        // After each toggle, the apply button on the first item is shown only if some adapter
        // item's selection differs from the view model's checked state for the same dish status.
        // For example, with A checked and B unchecked in the view model, checking B shows the
        // button, and unchecking B again hides it. Items with no matching status are ignored, and
        // nothing happens if the view model list is null.
        dishesMenuAdapter?.setOnSelectableItemWithPanelClick { item, isChecked ->
            getDishesMenuAdapterItems()?.toMutableList()?.let { adapterItems ->
                val vmItems = viewModel.dishStatusMenuItems.get() ?: return@setOnSelectableItemWithPanelClick

                changeSelectedItemStatus(adapterItems, item, isChecked)

                // The first item is the one created with panel support, so it carries the apply
                // button flag.
                val firstItem = adapterItems.first()

                adapterItems.mapNotNull { adapterItem ->
                    val vmItem = findSameUIModel(vmItems, adapterItem)
                    vmItem?.let { adapterItem to vmItem }
                }.any { (adapterItem, vmItem) ->
                    adapterItem.isSelected != vmItem.isChecked
                }.also { isPanelVisible ->
                    firstItem.isApplyPanelButtonVisible = isPanelVisible
                }

                // Reloads the copy so the adapter redraws both the toggled item and the panel
                // state.
                dishesMenuAdapter?.reload(adapterItems)
            }
        }
    }

    private fun getDishesMenuAdapterItems(): List<DishStatusMenuItem>? {
        return dishesMenuAdapter?.items
    }

    private fun setFragmentResultListener() {
        // Registered on childFragmentManager with this fragment as lifecycle owner, so only
        // results under the injected key are delivered.
        childFragmentManager.setFragmentResultListener(authDialogRequestKey, this) { requestKey, bundle ->
            viewModel.onFragmentResult(requestKey, bundle)
        }
    }

    override fun onDestroyView() {
        // Popups are hidden before their references are dropped so none stays on screen after the
        // view is gone.
        orderColumnMenu?.hideMenu()
        orderColumnMenu = null
        orderColumnMenuAdapter = null

        dishesMenu?.hideMenu()
        dishesMenu = null
        dishesMenuAdapter = null

        destroySalePointErrorTooltip()

        super.onDestroyView()
    }

    private fun destroySalePointErrorTooltip() {
        salesPointErrorTooltip?.hide()
        salesPointErrorTooltip = null
    }

    private fun showSalePointErrorTooltip(anchor: View) {
        // Anchored above the given view in error state, showing the required-field text from the
        // device cards resources.
        salesPointErrorTooltip = Tooltip.on(this, anchor)
            .setText(getString(RDevicesCards.string.device_settings_device_required_field))
            .setPosition(Tooltip.Position.TOP)
            .setState(Tooltip.State.ERROR)
            .also { it.show() }
    }

    /**
     * Matches by dish status equality and returns the first match or null.
     */
    private fun findSameUIModel(
        vmItems: List<DishStatusWithState>,
        adapterItem: DishStatusMenuItem
    ) = vmItems.find { vmItem -> vmItem.dishStatus == adapterItem.itemMenuModel }

    // Обновляет признак выбора у элемента списка с тем же статусом блюда
    private fun changeSelectedItemStatus(
        adapterItems: MutableList<DishStatusMenuItem>,
        adapterItem: DishStatusMenuItem,
        isChecked: Boolean,
    ) {
        // The matching item is changed in place, then removed and reinserted at the same index, so
        // list order is kept.
        val sameItemIndex = adapterItems.indexOfFirst { it.itemMenuModel == adapterItem.itemMenuModel }
        val sameItem = adapterItems[sameItemIndex].apply { isSelected = isChecked }
        adapterItems.removeAt(sameItemIndex)
        adapterItems.add(sameItemIndex, sameItem)
    }

    /**
     * Only the action id is forwarded; args are ignored.
     */
    override fun onContentAction(actionId: String, args: Bundle?) {
        viewModel.onContentAction(actionId)
    }

    companion object {

        /**
         * Stores the device type UUID under "KEY_DEVICE_TYPE" together with the workplace id.
         */
        fun newInstance(deviceType: UUID, workPlaceId: Int): ProductionMonitorFragment {
            return ProductionMonitorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_DEVICE_TYPE", deviceType)
                    putInt("KEY_ID_WORKPLACE", workPlaceId)
                }
            }
        }

        /**
         * Converts the integer device id to a UUID with Utils and stores it under "KEY_DEVICE_ID",
         * a different key from the device type overload.
         */
        fun newInstance(deviceId: Int, workPlaceId: Int): ProductionMonitorFragment {
            return ProductionMonitorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_DEVICE_ID", Utils.convertIntToUUID(deviceId))
                    putInt("KEY_ID_WORKPLACE", workPlaceId)
                }
            }
        }

    }
}
