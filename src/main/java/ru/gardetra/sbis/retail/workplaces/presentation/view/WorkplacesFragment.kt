/*
 * Shows one company's workplaces as a paged list, forwards each list action to the presenter, and
 * shares its state with other screens through an activity-scoped HostViewModel. A Dagger component
 * built on first use injects the adapter and supplies the presenter, router and view model. Calls
 * run in this order: inject, then initViews binds the layout, then onViewCreated wires the adapter
 * callbacks and the observers. onStart and onStop attach and detach the router and publish or
 * clear the company id, and onDestroy clears the shared lists. Dialog button action ids come back
 * through onContentAction and are turned into presenter confirmation calls.
 */
package ru.gardetra.sbis.retail.workplaces.presentation.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.base_components.adapter.checkable.CheckHelper
import ru.gardetra.sbis.base_components.adapter.selectable.SelectionHelper
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.DeviceUtils
import ru.gardetra.sbis.crud.devices.settings.model.Workplace
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.sbis.mvp.fragment.BaseListFragmentWithTwoWayPagination
import ru.gardetra.sbis.retail.settingscommon.feature.workplaces.ui.showAlert
import ru.gardetra.sbis.retail.settingscommon.ui.adapter.items.WorkplaceMenuItem
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModel
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModelProvider
import ru.gardetra.sbis.retail.workplaces.R
import ru.gardetra.sbis.retail.workplaces.contract.internal.WorkplacesViewContract
import ru.gardetra.sbis.retail.workplaces.databinding.WorkplacesFragmentBinding
import ru.gardetra.sbis.retail.workplaces.di.WorkplacesComponentProvider
import ru.gardetra.sbis.retail.workplaces.di.view.DaggerWorkplacesViewComponent
import ru.gardetra.sbis.retail.workplaces.di.view.WorkplacesViewComponent
import ru.gardetra.sbis.retail.workplaces.presentation.adapter.WorkplacesAdapter
import ru.gardetra.sbis.viper.helper.getViewModel

internal class WorkplacesFragment :
    BaseListFragmentWithTwoWayPagination<BaseItem<Workplace>, WorkplacesAdapter, WorkplacesViewContract.View, WorkplacesViewContract.Presenter>(),
    WorkplacesViewContract.View, HostViewModelProvider, ContentActionHandler {

    /**
     * Taken from the activity, so every fragment that asks the same activity gets this instance.
     * Being lazy, it calls requireActivity only on first access, after the fragment is attached.
     */
    private val hostViewModel: HostViewModel by lazy {
        getHostViewModel(requireActivity())
    }

    /**
     * Stays 0 unless the arguments hold COMPANY_ID_KEY. It is set as a side effect of building the
     * component and is published to the host in onStart.
     */
    private var companyId: Long = 0
    private var _binding: WorkplacesFragmentBinding? = null

    /**
     * Valid only between initViews and onDestroyView, because _binding is null outside that window
     * and the !! would throw.
     */
    private val binding: WorkplacesFragmentBinding
        get() = _binding!!

    override fun getPresenterView(): WorkplacesViewContract.View = this

    override fun attachCheckHelper(checkHelper: CheckHelper<BaseItem<Workplace>>) =
        checkHelper.attachToAdapter(mAdapter)

    override fun attachSelectionHelper(selectionHelper: SelectionHelper<BaseItem<Workplace>>) =
        selectionHelper.attachAdapter(mAdapter)

    override fun getLayoutRes(): Int {
        return R.layout.workplaces_fragment
    }

    /**
     * Called by the component during inject, which fills the base-class mAdapter before initViews
     * and onViewCreated read it.
     */
    @Inject
    fun setAdapter(adapter: WorkplacesAdapter) {
        mAdapter = adapter
    }

    /**
     * Built on first access from inject or createPresenter. It needs the context and the
     * arguments, so it must not be touched before attach. requireArguments throws if the fragment
     * was made without an arguments bundle, as happens when newInstance is not used.
     */
    private val component: WorkplacesViewComponent by lazy {
        DaggerWorkplacesViewComponent
            .builder()
            .component(WorkplacesComponentProvider[requireContext()])
            .viewModel(getViewModel())
            .androidComponent(this)
            .isTablet(isTablet(requireContext()))
            .apply {
                // The builder gets a company id only when the key is present. Otherwise companyId
                // is never called on the builder.
                if (requireArguments().containsKey(COMPANY_ID_KEY)) {
                    companyId = requireArguments().getLong(COMPANY_ID_KEY)
                    companyId(companyId)
                }
            }.build()
    }

    init {
        // Keeps this instance across configuration changes, so the lazy component and the
        // presenter survive a rotation while the views are rebuilt through initViews.
        retainInstance = true
    }

    override fun inject() {
        component.inject(this)
    }

    override fun initViews(mainView: View, savedInstanceState: Bundle?) {
        _binding = WorkplacesFragmentBinding.bind(mainView)
        val workplacesListView = binding.workplacesListView
        // Hands the list to the base class, which drives it. onDestroyView detaches it again.
        mSbisListView = workplacesListView
        // The safe call skips all list setup when the binding yields no list view.
        workplacesListView?.run {
            setLayoutManager(LinearLayoutManager(requireContext()))
            setAdapter(mAdapter)
            // One medium padding value is used both above the recycler and for the top of the
            // information view. The information view keeps the list's own bottom padding.
            val topPadding: Int = context.resources
                .getDimensionPixelSize(ru.gardetra.retail.common.R.dimen.retail_medium_padding)
            setRecyclerViewTopPadding(topPadding)
            setInformationViewVerticalPadding(topPadding, paddingBottom)
            setHasFixedSize(true)
            setEmptyViewTextColor(
                ContextCompat.getColor(
                    context,
                    ThemeUtil.getThemeColor(
                        context,
                        ru.gardetra.sbis.design.retail.R.attr.retail_main_background_secondary_text_color
                    )
                )
            )
        }
        configureAddDeviceBtn()
        // Saved state is restored only after the list and the button are set up, so the restore
        // acts on views that are already configured.
        savedInstanceState?.let { restoreFromBundle(it) }
    }

    private fun configureAddDeviceBtn() {
        // The add-device button exists only in portrait. In landscape it is hidden, gets no click
        // listener, and the list gets no extra bottom padding.
        val inPortraitOrientation = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        binding.workplacesAddDeviceBtn.isVisible = inPortraitOrientation
        if (inPortraitOrientation) {
            setOnAddDeviceBtnClickListener()
            applyBottomPaddingToWorkplacesList()
        }
    }

    /**
     * The bottom padding equals the large button height, so the last item can scroll clear of the
     * add-device button.
     */
    private fun applyBottomPaddingToWorkplacesList() {
        binding.workplacesListView.setRecyclerViewBottomPadding(
            resources.getDimensionPixelSize(ru.gardetra.retail.common.R.dimen.retail_large_button_height)
        )
    }

    private fun setOnAddDeviceBtnClickListener() {
        binding.workplacesAddDeviceBtn.setOnClickListener {
            // The click is reported through the parent fragment manager as a fragment result under
            // this request key. The bundle carries only a null value under the action key, so
            // listeners react to the key alone.
            parentFragmentManager.setFragmentResult("addDeviceBtnRequestKey", bundleOf("addDeviceBtnBundleKeyAction" to null))
        }
    }

    /**
     * Only delegates to the HostViewModelProvider default implementation.
     */
    override fun getHostViewModel(activity: FragmentActivity): HostViewModel {
        return super.getHostViewModel(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each adapter callback is a method reference on the presenter, so list events go straight
        // to presenter logic with no handling in this fragment.
        mAdapter.apply {

            setOnItemClick(presenter::onItemClick)
            setOnWorkplaceNameClick(presenter::onWorkplaceNameClick)
            setOnSaveWorkplaceNameClick(presenter::onSaveWorkplaceNameClick)
            setOnCancelEditWorkplaceNameClick(presenter::onCancelEditWorkplaceNameClick)

            setOnOpenWorkplaceClick(presenter::onOpenWorkplaceClick)
            setOnOptionsWorkplaceDeleteClick(presenter::onOptionsWorkplaceDeleteClick)

            setOnConnectComputerClick(presenter::onConnectComputerClick)
            setOnDisconnectComputerClick(presenter::onDisconnectComputerClick)

            setOnDeviceClick(presenter::onDeviceClick)

            setOnAddItemClick(presenter::onAddWorkplaceClick)
            setOnSaveClick(presenter::onSaveWorkplaceClick)
            setOnCancelClick(presenter::onCancelAddWorkplaceClick)
        }

        // Null values are ignored. true calls the presenter's show-all handler and false calls its
        // hide-closed handler.
        hostViewModel.showHideRemoteWorkplaces.observe(viewLifecycleOwner) { showAllPoints ->
            showAllPoints?.let {
                if (it) {
                    presenter.onShowAllWorkplacesClick()
                } else {
                    presenter.onHideClosedWorkplacesClick()
                }
            }
        }

        // Any emitted value triggers a save, whatever its content. The save uses the adapter's
        // current default name and item position 0.
        hostViewModel.isNeedToSaveWorkplace.observe(viewLifecycleOwner) {
            presenter.onSaveWorkplaceClick(mAdapter.defaultWorkplaceName, 0)
        }

        // The progress bar and the list are never shown together. Each emission shows one and
        // hides the other.
        component.viewModel.isProgressBarVisible.observe(viewLifecycleOwner) { isProgressBarVisible ->
            binding.workplacesProgressBar.isVisible = isProgressBarVisible!!
            binding.workplacesListView.isVisible = !isProgressBarVisible
        }
    }

    override fun setWorkplacesToHostViewModel(simpleWorkplacesList: List<WorkplaceMenuItem>) {
        hostViewModel.simpleWorkplacesList.value = simpleWorkplacesList
    }

    /**
     * The menu item's third argument is true only when the workplace's deviceId equals the
     * deviceId held by the component's view model.
     */
    override fun setSelectedWorkplaceToHostViewModel(workplace: BaseItem<Workplace>) {
        hostViewModel.defaultChosenWorkplace.value =
            WorkplaceMenuItem(
                workplace.data.name,
                workplace.data.id,
                workplace.data.deviceId == component.viewModel.deviceId
            )
    }

    override fun onStart() {
        super.onStart()
        // The router is attached and the company id is published only while the fragment is
        // started. onStop reverses both.
        presenter.routerProxy.router = component.router
        hostViewModel.currentCompanyId.value = companyId
    }

    override fun showOnSaveWorkplaceNameError(position: Int) {
        // The payload lets the adapter rebind only the error state of that row.
        // showOnSaveWorkplaceError differs only in its payload and shows the same blank-field
        // toast.
        mAdapter.notifyItemChanged(position, "SAVE_WORKPLACE_NAME_ERROR_PAYLOAD")
        showToast(R.string.workplaces_edit_name_blank_field_error)
    }

    override fun showOnSaveWorkplaceError(position: Int) {
        mAdapter.notifyItemChanged(position, "SAVE_NEW_WORKPLACE_ERROR_PAYLOAD")
        showToast(R.string.workplaces_edit_name_blank_field_error)
    }

    override fun onAddWorkplaceClicked(position: Int, defaultWorkplaceName: String) {
        // The name is stored before the notify, so the rebind triggered by
        // ADD_NEW_WORKPLACE_PAYLOAD can read it. The isNeedToSaveWorkplace observer reuses the
        // same name.
        mAdapter.defaultWorkplaceName = defaultWorkplaceName
        mAdapter.notifyItemChanged(position, "ADD_NEW_WORKPLACE_PAYLOAD")
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the view still exists. The adapter is detached before
        // super, and the binding is dropped last.
        DeviceUtils.hideKeyboard(requireView())
        mSbisListView?.adapter = null
        mSbisListView = null
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        // Sets -1 to tell host observers that no company is active. This happens before
        // super.onStop.
        hostViewModel.currentCompanyId.value = -1L
        presenter.routerProxy.router = null
        super.onStop()
    }

    override fun onDestroy() {
        // Because the instance is retained, this runs only on a real destroy, not on rotation.
        // Only then are the shared selection and list cleared.
        hostViewModel.defaultChosenWorkplace.value = null
        hostViewModel.simpleWorkplacesList.value = emptyList()
        super.onDestroy()
    }

    override fun createPresenter(): WorkplacesViewContract.Presenter {
        return component.presenter
    }

    override fun onBackPressed(): Boolean = false

    override fun showAlertDialog(
        alertTitle: String,
        alertMessage: String,
        isCancelable: Boolean,
        leftButtonText: String?,
        leftButtonAction: String?,
        rightButtonText: String?,
        rightButtonAction: String?,
        alertDialogType: AlertDialogFragment.AlertDialogType
    ) {
        // Passes every argument unchanged, in the same order, to the shared showAlert extension.
        showAlert(
            alertTitle,
            alertMessage,
            isCancelable,
            leftButtonText,
            leftButtonAction,
            rightButtonText,
            rightButtonAction,
            alertDialogType
        )
    }

    override fun onContentAction(actionId: String, result: Bundle?) {
        // Maps dialog action ids to presenter calls, and any other id is ignored.
        // CONNECTING_SUBMIT and CONNECT_CONFIRMATION_SUBMIT call the same no-argument method.
        when (actionId) {
            CONNECTING_SUBMIT -> {
                presenter.onConnectConfirmationAlertDialogYesClicked()
            }
            CONNECT_CONFIRMATION_SUBMIT -> {
                presenter.onConnectConfirmationAlertDialogYesClicked()
            }
            CONNECT_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT -> {
                // Here the connect confirmation is told to close the shift and to connect another
                // workplace.
                presenter.onConnectConfirmationAlertDialogYesClicked(
                    needClosingShift = true,
                    needToConnectAnother = true
                )
            }
            DISCONNECT_CONFIRMATION_SUBMIT -> {
                presenter.onDisconnectConfirmationAlertDialogYesClicked()
            }
            DISCONNECT_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT -> {
                presenter.onDisconnectConfirmationAlertDialogYesClicked(needClosingShift = true)
            }
            DELETE_SUBMIT -> {
                presenter.onDeletingAlertDialogYesClicked()
            }
            DELETE_CONFIRMATION_SUBMIT -> {
                presenter.onDeletingConfirmationAlertDialogYesClicked()
            }
            DELETE_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT -> {
                presenter.onDeletingConfirmationAlertDialogYesClicked(true)
            }
        }
    }

    companion object {
        private const val COMPANY_ID_KEY = "workplaces_fragment_company_id_key"

        /**
         * Stores the company id in the arguments, where the component builder reads it on first
         * use.
         */
        fun newInstance(companyId: Long): WorkplacesFragment = WorkplacesFragment().apply {
            arguments = Bundle().apply { putLong(COMPANY_ID_KEY, companyId) }
        }

        /**
         * These action ids are matched in onContentAction. Each shift variant adds closing the
         * shift to its base action.
         */
        const val CONNECTING_SUBMIT: String = "CONNECTING_SUBMIT"
        const val CONNECT_CONFIRMATION_SUBMIT: String = "CONNECT_CONFIRMATION_SUBMIT"
        const val CONNECT_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT: String =
            "CONNECT_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT"
        const val DISCONNECT_CONFIRMATION_SUBMIT: String = "DISCONNECT_CONFIRMATION_SUBMIT"
        const val DISCONNECT_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT: String =
            "DISCONNECT_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT"
        const val DELETE_SUBMIT: String = "DELETE_SUBMIT"
        const val DELETE_CONFIRMATION_SUBMIT: String = "DELETE_CONFIRMATION_SUBMIT"
        const val DELETE_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT: String =
            "DELETE_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT"
    }
}
