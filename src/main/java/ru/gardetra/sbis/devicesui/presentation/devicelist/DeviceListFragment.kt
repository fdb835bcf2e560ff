/*
 * Screen listing the devices of one organization, with search by name. onViewCreated builds the
 * chain: a repository over DeviceFacade, then a command wrapper, then a factory that creates the
 * adapter, interactor, presenter and widget. The list view wraps the layout's list. The title and
 * company id come from the arguments written by newInstance. Typed text reaches the presenter as a
 * filter change, and a tap opens a card through deviceCard. The presenter is kept until
 * onDestroyView, where it is destroyed.
 */
package ru.gardetra.sbis.devicesui.presentation.devicelist

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapperImpl
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListFilter
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListMapper
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceRepositoryImpl
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.design.list_utils.AbstractListView
import ru.gardetra.sbis.devicesui.R
import ru.gardetra.sbis.devicesui.presentation.base.widget.manageBy
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DefaultDeviceListPresenterPreferences
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListPresenter
import ru.gardetra.sbis.devicesui.presentation.devicelist.view.DefaultDeviceListView
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager

private const val DEVICE_LIST_TITLE_KEY = "devices_ui_device_list_title_key"

private const val DEVICE_LIST_COMPANY_KEY = "devices_ui_device_list_company_key"

/**
 * Список устройств с поиском по названию, собранный [DefaultDeviceListBandFactory].
 */
class DeviceListFragment : Fragment(R.layout.devices_ui_device_list_fragment) {

    private var presenter: DeviceListPresenter? = null

    /** Карточка устройства списка; null - у устройства нет карточки. */
    var deviceCard: ((DeviceInside) -> Fragment?)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the text is set to null, and the title shows empty.
        view.findViewById<TextView>(R.id.devices_ui_device_list_title)!!.text = arguments?.getString(DEVICE_LIST_TITLE_KEY)

        val repository = DeviceRepositoryImpl(DeviceFacade.instance())
        val factory = DefaultDeviceListBandFactory(
            DeviceCommandWrapperImpl(BaseListObservableCommand(repository, DeviceListMapper()), WorkplaceFacade.instance()),
            SubscriptionManager(),
            NetworkUtils(requireContext())
        )
        val listView = DefaultDeviceListView(
            { requireContext() },
            view.findViewById<AbstractListView<View, Any>>(R.id.devices_ui_device_list)!!,
            factory.createAdapter()
        )
        // Bundle.getInt gives 0 when the key is absent, so byCompany is null only when there are
        // no arguments at all.
        val presenter = factory.createPresenter(DeviceListFilter().apply { byCompany = arguments?.getInt(DEVICE_LIST_COMPANY_KEY) }, factory.createInteractor(), DefaultDeviceListPresenterPreferences())
        // Kept so that onDestroyView can call onDestroy on the presenter built for this view.
        this.presenter = presenter
        val widget = factory.createWidget(viewLifecycleOwner, listView, presenter)
        widget.manageBy(viewLifecycleOwner)
        // Nothing opens if deviceCard is unset, if it returns null for this device, or if the
        // activity is not a RightPanelManager.
        widget.setOnItemClick { device ->
            deviceCard?.invoke(device)?.let { (activity as? RightPanelManager)?.openRightPanel(it) }
        }

        // Runs on each edit. Whitespace-only text turns search mode off for the progress
        // indicator, but it still reaches the filter as typed.
        view.findViewById<EditText>(R.id.devices_ui_device_list_search)!!.doAfterTextChanged { text ->
            listView.setSearchMode(!text.isNullOrBlank())
            widget.changeFilter { it.byName = text?.toString() }
        }
    }

    /**
     * The presenter is destroyed before super and the reference is dropped, so a recreated view
     * gets a fresh presenter from onViewCreated.
     */
    override fun onDestroyView() {
        presenter?.onDestroy()
        presenter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * @param title заголовок списка, например название точки продаж.
         * @param companyId организация точки продаж: в списке устройства ее рабочих мест.
         */
        @JvmStatic
        fun newInstance(title: String, companyId: Int): DeviceListFragment = DeviceListFragment().apply {
            // The keys are private to this file, so this factory is the only code here that fills
            // them.
            arguments = bundleOf(DEVICE_LIST_TITLE_KEY to title, DEVICE_LIST_COMPANY_KEY to companyId)
        }
    }
}
