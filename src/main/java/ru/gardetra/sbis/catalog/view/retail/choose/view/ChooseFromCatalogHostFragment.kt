/*
 * Hosts the catalog picker on top of ChooseFromCatalogViewModel. A factory creates the ViewModel
 * with dependencies from the application's catalog component and with the start folder and search
 * text from the arguments. The fragment forwards spinner, search, up and more actions to the
 * ViewModel and redraws from its state and error LiveData. A click on a product leaves the screen
 * open in multi-select mode; otherwise it closes the right panel or pops the back stack.
 */
package ru.gardetra.sbis.catalog.view.retail.choose.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.catalog.CatalogSingletonComponentHolder
import ru.gardetra.sbis.catalog.generated.CatalogAccessRights
import ru.gardetra.sbis.catalog.view.retail.R
import ru.gardetra.sbis.catalog.view.retail.choose.vm.ChooseFromCatalogViewModel
import ru.gardetra.sbis.catalog.view.retail.requestApplicationAs
import ru.gardetra.sbis.catalog.view.retail.setChooseData
import ru.gardetra.sbis.catalog_common.view.AlertDialogInterface
import ru.gardetra.sbis.commonstorekeeper.visible

/**
 * Выбор номенклатуры из каталога прайс-листа: разделы, поиск, цена и остаток (если есть право его видеть).
 * Выбранный товар уходит получателям [ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature.observeChosenItems];
 * без множественного выбора экран после этого закрывается.
 */
class ChooseFromCatalogHostFragment : Fragment(R.layout.catalog_retail_choose_host) {

    /**
     * Assigned in onViewCreated. The provider returns the existing ViewModel for this fragment
     * when there is one, so the factory runs only when none exists yet.
     */
    private lateinit var viewModel: ChooseFromCatalogViewModel

    /**
     * Resolved through the application on every access, not cached.
     */
    private val component
        get() = requestApplicationAs<CatalogSingletonComponentHolder>().getCatalogSingletonComponent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The factory reads saleWarehouseId, which blocks, and the arguments. Because the factory
        // runs only on first creation, an existing ViewModel keeps the values it was built with.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChooseFromCatalogViewModel(
                component.priceListNomenclatureDataSource,
                component.catalogFeature,
                component.linkedPriceListCommandWrapper,
                component.saleWarehouseId,
                args.getString(SEARCH_TEXT_KEY),
                args.getLong(FOLDER_ID_KEY, NO_FOLDER).takeIf { it != NO_FOLDER }
            ) as T
        })[ChooseFromCatalogViewModel::class.java]

        val priceLists = view.requireViewById<Spinner>(R.id.catalog_retail_choose_price_lists)
        // Each new list replaces the spinner adapter, which holds the list names in the same
        // order.
        viewModel.priceLists.observe(viewLifecycleOwner) { lists ->
            priceLists.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, lists.map { it.name })
        }
        priceLists.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The selected position indexes straight into the current priceLists value, whose
            // order the adapter mirrors.
            override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) =
                viewModel.selectPriceList(viewModel.priceLists.value!![position].id)

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        val searchField = view.requireViewById<EditText>(R.id.catalog_retail_choose_search)
        // Searching happens only when the button is pressed, not as the user types.
        view.requireViewById<View>(R.id.catalog_retail_choose_search_button).setOnClickListener {
            viewModel.search(searchField.text.toString())
        }
        view.requireViewById<View>(R.id.catalog_retail_choose_up).setOnClickListener { viewModel.up() }
        view.requireViewById<View>(R.id.catalog_retail_choose_more).setOnClickListener { viewModel.loadMore() }
        viewModel.state.observe(viewLifecycleOwner) { showState(view, it) }
        // A null message means there is no pending error. The error is first acknowledged through
        // onErrorShown and then shown as a dialog with a single OK button, tagged ERROR_DIALOG_TAG
        // in the child fragment manager.
        viewModel.error.observe(viewLifecycleOwner) { message ->
            message ?: return@observe
            viewModel.onErrorShown()
            component.alertDialogInterface.newInstance(
                AlertDialogInterface.DialogType.ERROR, getString(R.string.catalog_retail_choose_error), message,
                listOf(AlertDialogInterface.Button(getString(android.R.string.ok), true, null, true)), true,
                object : AlertDialogInterface.ListenerFactory {
                    // No listener is created, so closing the dialog triggers nothing else.
                    override fun createListener(dialogFragment: androidx.fragment.app.DialogFragment) = null
                }
            ).show(childFragmentManager, ERROR_DIALOG_TAG)
        }
    }

    private fun showState(view: View, state: ChooseFromCatalogViewModel.State) {
        view.requireViewById<TextView>(R.id.catalog_retail_choose_title).text =
            state.section?.name ?: getString(R.string.catalog_retail_choose_title)
        // The up button is shown inside a section or while a search is active.
        visible(view.requireViewById(R.id.catalog_retail_choose_up), state.section != null || state.searchText != null)
        visible(view.requireViewById(R.id.catalog_retail_choose_more), state.haveMore)
        visible(view.requireViewById(R.id.catalog_retail_choose_empty), state.items.isEmpty())
        // The right is read on every redraw, so a change takes effect with the next state.
        val canViewBalances = CatalogAccessRights.instance().canViewStockBalances
        val list = view.requireViewById<LinearLayout>(R.id.catalog_retail_choose_items)
        list.removeAllViews()
        state.items.forEach { item ->
            list.addView(CatalogRetailChooseNomView(requireContext()).apply {
                // Sections show only a title. Products go through setChooseData, which also gets
                // the search text and whether stock may be shown.
                if (item.isSection) {
                    titleTextView.text = item.name
                } else {
                    setChooseData(item, state.searchText, canViewBalances)
                }
                setOnClickListener { onItemClick(item) }
            })
        }
    }

    private fun onItemClick(item: ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData) {
        viewModel.onItemClick(item)
        // The ViewModel is always told about the click. Sections and multi-select mode then keep
        // the screen open.
        if (item.isSection || requireArguments().getBoolean(IS_MULTI_SELECT_KEY)) return
        val rightPanel = activity as? RightPanelManager
        // If the activity's right panel is open, it is closed; otherwise the parent fragment
        // manager's back stack is popped.
        if (rightPanel?.isRightPanelOpened == true) rightPanel.closeRightPanel() else parentFragmentManager.popBackStack()
    }

    companion object {
        private const val SEARCH_TEXT_KEY = "SEARCH_TEXT_KEY"
        private const val FOLDER_ID_KEY = "FOLDER_ID_KEY"
        private const val IS_MULTI_SELECT_KEY = "IS_MULTI_SELECT_KEY"
        private const val ERROR_DIALOG_TAG = "catalog.ChooseFromCatalogError"
        /**
         * Bundle.getLong cannot return null, so this value stands for "no folder". newInstance
         * omits the key for a null folder, getLong then returns this default, and takeIf turns it
         * into null. A real folder id equal to Long.MIN_VALUE would also read as null.
         */
        private const val NO_FOLDER = Long.MIN_VALUE

        /**
         * @param folderId раздел, открытый сначала; null - корень прайс-листа
         * @param searchText начальный поисковый запрос
         * @param isMultiSelect не закрывать экран после выбора
         */
        fun newInstance(folderId: Long?, searchText: String?, isMultiSelect: Boolean) = ChooseFromCatalogHostFragment().apply {
            arguments = Bundle().apply {
                // The key is written only for a non-null folder, which keeps the no-folder default
                // in effect when reading.
                folderId?.let { putLong(FOLDER_ID_KEY, it) }
                putString(SEARCH_TEXT_KEY, searchText)
                putBoolean(IS_MULTI_SELECT_KEY, isMultiSelect)
            }
        }
    }
}
