/*
 * Shows a device's sales points list and forwards its events to SalesPointFragmentVM. The injector
 * builds a Dagger component from the plugin's shared component and this fragment, and fills
 * factory, which viewModel needs on first access. onViewCreated sets up the list adapter, the view
 * model binding, the search watcher and the menu button. Checkbox and folder clicks, search text
 * and popup menu choices all go to the view model.
 */
package ru.gardetra.sbis.retail.sales_points_screen.view

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.common.SimpleTextWatcher
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.base.BindingBaseFragment
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.retail.presto_feature.adapter.ObservableCollectionAdapter
import ru.gardetra.retail.presto_feature.adapter.ObservableCollectionItemClickEvent
import ru.gardetra.retail.presto_feature.adapter.OnObservableCollectionItemClickEventListener
import ru.gardetra.retail.presto_feature.utils.PopupMenuController
import ru.gardetra.retail.presto_feature.utils.PopupMenuProvider
import ru.gardetra.sbis.common.util.di.withInjection
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu
import ru.gardetra.sbis.retail.sales_points_screen.R
import ru.gardetra.sbis.retail.sales_points_screen.SalesPointsScreenPlugin
import ru.gardetra.sbis.retail.sales_points_screen.databinding.SalesPointsScreenBinding
import ru.gardetra.sbis.retail.sales_points_screen.di.DaggerSalesFragmentComponent
import ru.gardetra.sbis.retail.settingscommon.ui.adapter.items.SelectableListMenuItem
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller

/**
 * Фрагмент "Точки продаж" устройства: список точек с поиском и отметкой.
 */
class SalesPointFragment :
    BindingBaseFragment<SalesPointsScreenBinding>(R.layout.sales_points_screen),
    PopupMenuProvider<SelectableListMenuItem>,
    OnObservableCollectionItemClickEventListener {

    /**
     * Filled by the injector, and it must be set before viewModel is first read or the lateinit
     * throws.
     */
    @Inject
    lateinit var factory: ViewModelFactory<SalesPointFragmentVM>

    /**
     * Created with this fragment as its PopupMenuProvider.
     */
    private val popupMenuController = PopupMenuController<SelectableListMenuItem>(this)

    /**
     * Lazy so that the ViewModelProvider lookup waits until injection has set factory; the
     * provider keeps returning the same instance for this fragment across configuration changes.
     */
    private val viewModel: SalesPointFragmentVM by lazy {
        ViewModelProvider(this, factory).get(SalesPointFragmentVM::class.java)
    }

    override val createPopupMenuAction: () -> DefaultPopupMenu = { DefaultPopupMenu(requireContext()) }

    override val createPopupMenuAdapterAction: () -> RetailPopupMenuAdapter<SelectableListMenuItem> = { RetailPopupMenuAdapter() }

    override val onItemClick: (SelectableListMenuItem) -> Unit = {
        viewModel.onPopupMenuItemClicked(it)
        popupMenuController.hideMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If binding is null here, none of the list, search or menu wiring happens.
        binding?.apply {
            initSalesPointsRV(this)
            setViewModel(this)
            initSearchSalesPointsTextWatcher(this)
            setCheckSalesPointsMenuBtn(this)
        }
    }


    /**
     * Only checkbox and folder toggle events reach the view model, each with the item id; any
     * other event type is ignored.
     */
    override fun onItemEvent(event: ObservableCollectionItemClickEvent) {
        when (event) {
            is ObservableCollectionItemClickEvent.OnCheckboxClicked -> {
                viewModel.onItemCheck(event.id)
            }
            is ObservableCollectionItemClickEvent.OnOpenOrCloseFolderClicked -> {
                viewModel.fold(event.id)
            }
            else -> {
                return
            }
        }
    }

    /**
     * Builds a fresh component on each injection, and SalesPointsScreenPlugin must already have
     * received its CommonSingletonComponent dependency, otherwise the lateinit provider throws.
     */
    override val injector = withInjection {
        DaggerSalesFragmentComponent.builder()
            .commonSingletonComponent(SalesPointsScreenPlugin.commonSingletonComponentProvider.get())
            .salesPointFragment(this)
            .buildComponent()
            .inject(this)
    }

    private fun initSearchSalesPointsTextWatcher(binding: SalesPointsScreenBinding) {
        binding
            .salesPointsScreenSearch
            .getEditableView()
            .addTextChangedListener(SearchSalesPointsTextWatcher())
    }

    private fun initSalesPointsRV(binding: SalesPointsScreenBinding) {
        binding.salesPointsCatalogListView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ObservableCollectionAdapter(this@SalesPointFragment)
            // The list does not take part in nested scrolling with an enclosing scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    private fun setCheckSalesPointsMenuBtn(binding: SalesPointsScreenBinding) {
        binding.salesPointsCheckMenuBtn.setOnClickListener {
            // The menu items are rebuilt from the view model's current button text each time the
            // button is pressed, and the menu is then anchored to the button view.
            popupMenuController.reload(
                SelectableListMenuItem.createMenuItemsList(viewModel.openPopupMenuBtnText.get())
            )
            popupMenuController.showMenu(it)
        }
    }

    private fun setViewModel(binding: SalesPointsScreenBinding) {
        binding.viewModel = viewModel
    }

    inner class SearchSalesPointsTextWatcher : SimpleTextWatcher() {

        /**
         * Runs after every edit with the whole text; a null editable becomes the string "null"
         * through Kotlin's nullable toString.
         */
        override fun afterTextChanged(editable: Editable?) {
            viewModel.onSearchInputEvent(editable.toString())
        }

    }

    companion object {
        const val SALES_POINT_DEVICE_UUID = "SALES_POINT_DEVICE_UUID"
        const val SALES_POINT_SCREEN_CALLER = "SALES_POINT_SCREEN_CALLER"

        /**
         * Stores both values as Serializable under the keys that SalesFragmentModule reads back at
         * injection, so caller must be Serializable at runtime.
         */
        fun newInstance(deviceId: UUID, caller: SalesPointsScreenCaller) = SalesPointFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SALES_POINT_DEVICE_UUID, deviceId)
                putSerializable(SALES_POINT_SCREEN_CALLER, caller)
            }
        }
    }
}
