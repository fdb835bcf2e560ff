/*
 * Screen for a client monitor's settings, created through one of the newInstance factories, which
 * put the device and workplace into the arguments bundle. Dagger injection through the injector
 * supplies the view model factory and the auth dialog request key. Once the view exists,
 * onViewCreated binds the view model, fills both spinners, attaches the sales point adapter and
 * listens for auth dialog results, which go to the view model. The host interfaces expose the view
 * model's monitor card and forward content actions to the view model.
 */
package ru.gardetra.sbis.retail.client_monitor.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.base.BindingBaseFragment
import ru.gardetra.sbis.common.util.di.FragmentInjector
import ru.gardetra.sbis.common.util.di.withInjection
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.sbis.devicesui.Utils
import ru.gardetra.sbis.retail.client_monitor.ClientMonitorPlugin
import ru.gardetra.sbis.retail.client_monitor.R
import ru.gardetra.sbis.retail.client_monitor.databinding.ClientMonitorFragmentBinding
import ru.gardetra.sbis.retail.client_monitor.di.DaggerClientMonitorComponent
import ru.gardetra.sbis.retail.client_monitor.items.ScreenOrientationMenuItem
import ru.gardetra.sbis.retail.client_monitor.model.MonitorForClientCardWrapper
import ru.gardetra.sbis.retail.devices_cards_common.contract.MonitorCardHost
import ru.gardetra.sbis.retail.monitor_common.adapter.SalesPointVMAdapter
import ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem

/**
 * Экран модуля выбора точки продаж клиентского монитора.
 *
 */
class ClientMonitorFragment :
    BindingBaseFragment<ClientMonitorFragmentBinding>(R.layout.client_monitor_fragment),
    MonitorCardHost,
    ContentActionHandler {

    /**
     * Request key under which child fragments deliver auth dialog results.
     */
    @Inject
    @Named("KEY_AUTH_DIALOG_REQUEST")
    lateinit var authDialogRequestKey: String

    @Inject
    lateinit var factory: ViewModelFactory<ClientMonitorVM>

    /**
     * Lazy, so factory must already be injected when the view model is first read.
     */
    private val viewModel: ClientMonitorVM by lazy {
        ViewModelProvider(this, factory)[ClientMonitorVM::class.java]
    }

    /**
     * Builds the component from the plugin's common singleton component and this fragment, then
     * injects this fragment's fields.
     */
    override val injector: FragmentInjector = withInjection {
        DaggerClientMonitorComponent.factory().create(
            ClientMonitorPlugin.commonSingletonComponentProvider.get(),
            this
        ).inject(this)
    }

    companion object {
        /**
         * Identifies the monitor by device type under KEY_DEVICE_TYPE.
         */
        fun newInstance(deviceType: UUID, idWorkplace: Int) = ClientMonitorFragment().apply {
            arguments = Bundle().apply {
                putSerializable("KEY_DEVICE_TYPE", deviceType)
                putInt("KEY_ID_WORKPLACE", idWorkplace)
            }
        }

        /**
         * The overloads differ only in the first parameter's type: an Int id is converted to a
         * UUID and stored under KEY_DEVICE_ID.
         */
        fun newInstance(idDevice: Int, idWorkplace: Int) = ClientMonitorFragment().apply {
            arguments = Bundle().apply {
                putSerializable("KEY_DEVICE_ID", Utils.convertIntToUUID(idDevice))
                putInt("KEY_ID_WORKPLACE", idWorkplace)
            }
        }
    }

    /**
     * Null while the view model holds no card.
     */
    override fun getMonitorCard(): MonitorForClientCardWrapper? = viewModel.monitorCard

    /**
     * The extras bundle is ignored; only the action id reaches the view model.
     */
    override fun onContentAction(actionId: String, extras: Bundle?) {
        viewModel.onContentAction(actionId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With a null binding nothing is bound, but the result listener below is still registered.
        binding?.let {
            setViewModel(it)
            initSpinnerItems(it)
            initSalesPointRV(it)
        }
        setFragmentResultListener()
    }

    private fun initSalesPointRV(binding: ClientMonitorFragmentBinding) {
        binding.clientMonitorSalesPointList.adapter = SalesPointVMAdapter()
    }

    private fun initSpinnerItems(binding: ClientMonitorFragmentBinding) {
        binding.clientMonitorScreenModeMenu
            .setSpinnerItems(ScreenModeMenuItem.createMenuItemsList())
        binding.clientMonitorScreenOrientationMenu
            .setSpinnerItems(ScreenOrientationMenuItem.createMenuItemsList())

        // The cast holds because the spinner items come from
        // ScreenModeMenuItem.createMenuItemsList.
        binding.clientMonitorScreenModeMenu
            .setSpinnerItemClick { menuItem ->
                viewModel.selectedScreenModeMenuItem.set(menuItem as ScreenModeMenuItem)
            }
        binding.clientMonitorScreenOrientationMenu
            .setSpinnerItemClick { menuItem ->
                viewModel.selectedOrientationMenuItem.set(menuItem as ScreenOrientationMenuItem)
            }
    }

    /**
     * Registered on childFragmentManager with this fragment as lifecycle owner, so only results
     * from child fragments arrive, and the listener is dropped when the fragment is destroyed.
     */
    private fun setFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            authDialogRequestKey,
            this
        ) { requestKey, bundle -> viewModel.onFragmentResult(requestKey, bundle) }
    }

    private fun setViewModel(binding: ClientMonitorFragmentBinding) {
        binding.viewModel = viewModel
    }
}
