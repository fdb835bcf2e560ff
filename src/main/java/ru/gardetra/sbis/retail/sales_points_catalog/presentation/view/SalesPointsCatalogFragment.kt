/*
 * Shows a paged, searchable list of sales points, with a bulk-selection popup menu and a link to
 * the parent folder, and passes the chosen points back through the injected feature. A lazily
 * built Dagger component supplies the presenter, adapter, view model and router, and injection
 * gives the adapter the presenter and the single-mode flag from the arguments. LiveData from the
 * view model drives the choose button, the selection-count label and the parent-folder row, while
 * debounced search text goes to the presenter. The router is attached only between onStart and
 * onStop, and onDestroyView releases the views, the popup and the search subscription.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.consumer.subscribeWithFallback
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu
import ru.gardetra.sbis.mvp.fragment.BaseListFragmentWithTwoWayPagination
import ru.gardetra.sbis.retail.sales_points_catalog.R
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogFeature
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogViewContract
import ru.gardetra.sbis.retail.sales_points_catalog.databinding.SalesPointsCatalogFragmentSalesPointsCatalogBinding
import ru.gardetra.sbis.retail.sales_points_catalog.di.SalesPointsCatalogComponentProvider
import ru.gardetra.sbis.retail.sales_points_catalog.di.view.DaggerSalesPointsCatalogViewComponent
import ru.gardetra.sbis.retail.sales_points_catalog.di.view.SalesPointsCatalogViewComponent
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.adapter.PopupMenuAdapter
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.adapter.SalesPointDiffUtils
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.adapter.SalesPointsCatalogAdapter
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.viewmodel.SalesPointsCatalogViewModel
import ru.gardetra.sbis.viper.helper.getViewModel
import ru.gardetra.sbis.design.retail.R as RDesignRetail

//Список ВСП (точек продаж)
class SalesPointsCatalogFragment : BaseListFragmentWithTwoWayPagination<BaseItem<SalesItem>, SalesPointsCatalogAdapter, SalesPointsCatalogViewContract.View, SalesPointsCatalogViewContract.Presenter>(), SalesPointsCatalogViewContract.View {
    private var _binding: SalesPointsCatalogFragmentSalesPointsCatalogBinding? = null
    /**
     * Throws if read before initViews binds the layout or after onDestroyView clears it, so view
     * access must stay between those two calls.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var salesPointsCatalogFeature: SalesPointsCatalogFeature

    private var popupMenuAdapter: PopupMenuAdapter? = null
    private var popupMenu: DefaultPopupMenu? = null

    private var searchViewTextChangedDisposable: Disposable? = null

    /**
     * Built once, on first access, and it calls requireContext(), so it must not be touched before
     * the fragment is attached; the view model from getViewModel is handed into the graph here.
     */
    private val component: SalesPointsCatalogViewComponent by lazy {
        DaggerSalesPointsCatalogViewComponent.builder()
                .component(SalesPointsCatalogComponentProvider.get(requireContext()))
                .viewModel(getViewModel<SalesPointsCatalogViewModel>())
                .androidComponent(this)
                .isTablet(this.isTablet(requireContext()))
                .build()
    }

    override fun getLayoutRes(): Int = R.layout.sales_points_catalog_fragment_sales_points_catalog

    override fun initViews(mainView: View, savedInstanceState: Bundle?) {
        // Binds to the layout that is already inflated instead of inflating a second copy.
        _binding = SalesPointsCatalogFragmentSalesPointsCatalogBinding.bind(mainView)
        mSbisListView = binding.salesPointsCatalogListView
        binding.salesPointsCatalogListView.let { sbisListView ->
            sbisListView.layoutManager = LinearLayoutManager(requireContext())
            sbisListView.adapter = mAdapter
            sbisListView.getRecyclerView().isNestedScrollingEnabled = false
            // The color takes two steps: the theme attribute resolves to a color resource id, and
            // ContextCompat turns that id into the actual color value.
            sbisListView.setEmptyViewTextColor(ContextCompat.getColor(sbisListView.context, ThemeUtil.getThemeColor(sbisListView.context, RDesignRetail.attr.retail_main_background_secondary_text_color)))
        }

        // Saved state exists only when the fragment is being recreated; on first creation the
        // bundle is null and restoring is skipped.
        savedInstanceState?.let {
            restoreFromBundle(it)
        }
    }

    override fun inject() {
        component.inject(this)
    }

    /** Метод для получения текста выбора списка ВСП. **/
    private fun getSalesPointsCatalogChooseText(): String = binding.salesPointsCatalogChooseTextView.text.toString()

    override fun notifyAdapter() {
        mAdapter.notifyDataSetChanged()
    }

    override fun notifyAdapterItem(position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    override fun notifyDiffUtilsAdapter(
        oldSalesPointList: List<BaseItem<SalesItem>>,
        newSalesPointList: List<BaseItem<SalesItem>>,
        position: Int
    ) {
        // The diff is computed while the adapter still holds the old list, then setContent swaps
        // in the new list and the diff sends fine-grained insert, remove and change events; the
        // extra notifyItemChanged rebinds the given row even if the diff callback judged it
        // unchanged.
        val diffResults = DiffUtil.calculateDiff(SalesPointDiffUtils(oldSalesPointList, newSalesPointList))
        mAdapter.setContent(newSalesPointList, false)
        diffResults.dispatchUpdatesTo(mAdapter)
        mAdapter.notifyItemChanged(position)
    }

    /**
     * Uses the view contract's isTablet implementation, the same one the component builder calls.
     */
    override fun isTablet(context: Context) = super<SalesPointsCatalogViewContract.View>.isTablet(context)

    override fun createPresenter(): SalesPointsCatalogViewContract.Presenter = component.getPresenter()

    override fun getPresenterView(): SalesPointsCatalogViewContract.View = this

    /**
     * Back presses are always consumed; the presenter decides where navigation goes.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Called by component.inject. The presenter must already exist. Without arguments the adapter
     * falls back to multi-select mode.
     */
    @Inject
    fun setAdapter(adapter: SalesPointsCatalogAdapter) {
        mAdapter = adapter
        adapter?.let {
            // Gives the adapter the presenter as its dependency.
            it.setSalesPointsCatalogAdapterDependency(presenter)
            it.setSingleMode(arguments?.getBoolean(SINGLE_MODE_KEY) ?: false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance, and with it the lazy component, presenter and adapter, survives
        // configuration changes; views are still recreated, which is why onDestroyView drops every
        // view reference.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.salesPointsCatalogToolbar.closeButton.setOnClickListener { presenter.onBackPressed() }
        binding.salesPointsCatalogChooseTextView.setOnClickListener { showPopupMenu(it) }
        binding.salesPointsCatalogChooseButton.setOnClickListener {
            //Отдаем метод в salesPointsCatalogFeature с выбранными ВСП
            salesPointsCatalogFeature.salePointResult(presenter.getSelectedSalesPoint().toList())
            presenter.onBackPressed()
        }
        // Only an explicit true hides the bulk-selection label; missing arguments leave it shown.
        if (arguments?.getBoolean(SINGLE_MODE_KEY) == true) {
            binding.salesPointsCatalogChooseTextView.visibility = View.GONE
        }
        val viewModel = component.getViewModel()
        viewModel.getOnSelectedSalesPointsChange().observe(viewLifecycleOwner) {
            // The safe-call comparison treats null and empty the same way: null?.isEmpty() gives
            // null and emptyList().isEmpty() gives true, both differ from false, so the button is
            // hidden; it shows only when at least one point is selected.
            this.binding.salesPointsCatalogChooseButton.visibility = if (presenter.getSelectedSalesPoint()?.isEmpty() != false) View.GONE else View.VISIBLE
            // With nothing selected the label is the plain choose text; with three selected it
            // becomes the count text followed by "(3)".
            this.binding.salesPointsCatalogChooseTextView.text = if (presenter.getSelectedSalesPoint().isNullOrEmpty()) {
                context?.getString(R.string.sales_points_catalog_choose_text_view_text)
            } else {
                "${context?.getString(R.string.sales_points_catalog_choose_text_view_text_count)}(${presenter.getSelectedSalesPoint().size})"
            }
            //Обновляем элементы массового выбора, что бы обновить шильдики выбранного количества элементов и обозначить видимость текста выбора
            popupMenuAdapter?.notifyItemChanged(0)
        }
        // The pair's first value is the folder passed to onParentFolderClick and its second value
        // is the displayed name; a null emission hides the row, and the listener is replaced on
        // each emission so clicks use the latest folder.
        viewModel.getParentFolder().observe(viewLifecycleOwner) { item ->
            binding.salesPointsCatalogParentFolderContainer.visibility = if (item == null) View.GONE else View.VISIBLE
            if (item != null) {
                binding.salesPointsCatalogParentFolderName.text = item.second
                binding.salesPointsCatalogParentFolderContainer.setOnClickListener { presenter.onParentFolderClick(item.first) }
            }
        }

        //Флаг отображающий менялся ли текст в поиске
        var searchTextChanged = false
        // Debounce waits for 500 ms of quiet, so typing "abc" quickly sends a single query "abc";
        // debounce emits on a background scheduler, so observeOn returns to the main thread before
        // views and the presenter are touched.
        val editText: Observable<TextViewAfterTextChangeEvent> = RxTextView.afterTextChangeEvents(binding.salesPointsCatalogSearchContainer.editableView)
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
        searchViewTextChangedDisposable = editText.subscribeWithFallback { textEvent ->
            when {
                // Text made only of spaces has a positive length, so it goes through this branch
                // and is sent as a query.
                textEvent.editable() != null && textEvent.view().length() > 0 -> {
                    presenter.onSearchViewTextChange(textEvent.view().text.toString())
                    searchTextChanged = true
                }
                // Reached only for empty text; the flag keeps the initial empty event, which
                // RxBinding emits on subscription, from reloading the list before any search has
                // happened.
                textEvent.view().text.isBlank() && searchTextChanged -> {
                    //Для фильтрации поиска используем пустую строку
                    presenter.onSearchViewTextChange("")
                }
            }
            mAdapter.apply {
                // Find mode is on only while the field holds at least one non-whitespace
                // character.
                isFindMode = binding.salesPointsCatalogSearchContainer.editableView.text.isNotBlank()
            }
        }
        // The popup adapter gets function references, so it reads the label and calls the
        // presenter at click time; the label text therefore reflects the current selection count.
        val context = requireContext()
        //Добавляем новый адаптер для popup меню
        popupMenuAdapter = PopupMenuAdapter(
            context,
            ::getSalesPointsCatalogChooseText,
            presenter::onSelectAllItemClick,
            presenter::onDeselectAllItemsClick,
            presenter::onInvertSelectionClick
        )
    }

    private fun showPopupMenu(view: View) {
        // The menu is built on the first tap and reused; the !! relies on onViewCreated having
        // already created popupMenuAdapter.
        if (popupMenu == null) {
            val menu = DefaultPopupMenu(requireContext(), true)
            //Добавляем слушатель на закрытие меню по одному из пунктов.
            popupMenuAdapter?.setOnHideMenuClick(menu::hideMenu)
            menu.setAdapter(popupMenuAdapter!!)
            popupMenu = menu
        }
        popupMenu?.let { menu ->
            if (menu.isShowing.not()) {
                // Showing is posted to the view's message queue and skipped while the menu is
                // open, so repeated taps do not open it twice.
                view.post { popupMenu?.showMenu(view) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The router exists only while the fragment is started; the proxy holds null while it is
        // stopped.
        presenter.routerProxy.router = component.getRouter()
    }

    override fun onStop() {
        presenter.routerProxy.router = null
        super.onStop()
    }

    /**
     * List adapter, popup and search subscription are released before the base teardown, and the
     * binding is cleared last.
     */
    override fun onDestroyView() {
        mSbisListView?.setAdapter(null)
        mSbisListView = null
        popupMenuAdapter = null
        popupMenu?.hideMenu()
        popupMenu = null
        searchViewTextChangedDisposable?.dispose()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Wraps the single point in a one-element list, makes the same feature call as the choose
     * button, then closes the screen.
     */
    override fun companySelected(salesPoint: SalesPoint) {
        //Отдаем метод в salesPointsCatalogFeature с выбранной ВСП
        this.salesPointsCatalogFeature.salePointResult(listOf(salesPoint))
        presenter.onBackPressed()
    }

    companion object {
        /**
         * Key under which newInstance stores the mode; setAdapter and onViewCreated read it back
         * from the arguments.
         */
        private const val SINGLE_MODE_KEY = "SINGLE_MODE_KEY"

        /** Создать фрагмент списка ВСП в одиночном или множественном режиме. **/
        fun newInstance(singleMode: Boolean): SalesPointsCatalogFragment {
            val fragment = SalesPointsCatalogFragment()
            // The flag travels in the arguments bundle, so the system restores it when it
            // recreates the fragment.
            val bundle = Bundle()
            bundle.putBoolean(SINGLE_MODE_KEY, singleMode)
            fragment.arguments = bundle
            return fragment
        }

    }
}
