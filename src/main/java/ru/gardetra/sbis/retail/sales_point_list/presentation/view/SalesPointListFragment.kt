/*
 * Shows a paginated list of sales points with breadcrumbs, a search field and a no-network stub,
 * and passes every user action to a presenter. A Dagger component is built lazily from the shared
 * component provider, a fragment-scoped view model and the tablet flag; that view model holds the
 * breadcrumbs, the search-field switch and the network state that the fragment observes. Typed
 * search text is debounced and sent to the presenter. Before the adapter gets a page,
 * updateDataList moves sales points that match the app type to the front, followed by a separator.
 * Loading state and the closed-points toggle are exchanged through the activity-wide host view
 * model.
 */
package ru.gardetra.sbis.retail.sales_point_list.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.gardetra.retail.common.view.getColorFrom
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.SalePointType
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.SalesPointsLoadData
import ru.gardetra.sbis.crud.devices.settings.model.SimpleTextSeparator
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.mvp.fragment.BaseListFragmentWithTwoWayPagination
import ru.gardetra.sbis.mvp.layoutmanager.PaginationLayoutManager
import ru.gardetra.sbis.retail.sales_point_list.R
import ru.gardetra.sbis.retail.sales_point_list.contract.internal.SalesPointListViewContract
import ru.gardetra.sbis.retail.sales_point_list.databinding.SalesPointListFragmentSalesPointListBinding
import ru.gardetra.sbis.retail.sales_point_list.di.PointsOfSaleListComponentProvider
import ru.gardetra.sbis.retail.sales_point_list.di.view.DaggerSalesPointListViewComponent
import ru.gardetra.sbis.retail.sales_point_list.di.view.SalesPointListViewComponent
import ru.gardetra.sbis.retail.sales_point_list.presentation.adapter.SalesPointListAdapter
import ru.gardetra.sbis.retail.sales_point_list.presentation.viewmodel.SalesPointListViewModel
import ru.gardetra.sbis.retail.settingscommon.ui.element.SearchField
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModel
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModelProvider
import ru.gardetra.sbis.retail.settingscommon.utils.isMatchWithSpType
import ru.gardetra.sbis.retail.settingscommon.utils.isNotMatchWithSpType
import ru.gardetra.sbis.retail.settingscommon.utils.toSalePointType
import ru.gardetra.sbis.retail_decl.app.AppType
import ru.gardetra.sbis.viper.ui.utils.VerticalSpacingItemDecoration

internal class SalesPointListFragment :
    BaseListFragmentWithTwoWayPagination<BaseItem<SalesItem>, SalesPointListAdapter, SalesPointListViewContract.View,
        SalesPointListViewContract.Presenter>(),
    SalesPointListViewContract.View,
    HostViewModelProvider, SearchField {

    private var _binding: SalesPointListFragmentSalesPointListBinding? = null
    /**
     * Throws if used before initViews binds the layout or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var currentAppType: AppType

    /**
     * Last search-field visibility applied to the view; the callback compares against it, so a
     * repeated notification with the same value changes nothing, and onViewCreated reuses it to
     * restore a recreated view.
     */
    private var isSearchFieldVisible = false
    private var searchViewTextChangedDisposable: Disposable? = null
    /**
     * Last text sent to the presenter; starting empty means the first empty debounced event is
     * ignored.
     */
    private var searchFieldText = ""

    /** Внутренний объект ViewModel для хоста фрагмента */
    private val hostViewModel: HostViewModel by lazy { getHostViewModel(requireActivity()) }

    /** @SelfDocumented */
    private val component: SalesPointListViewComponent by lazy {
        // Built on first access, so the fragment must already be attached; the view model comes
        // from this fragment's own viewModels store.
        DaggerSalesPointListViewComponent.builder()
            .component(
                PointsOfSaleListComponentProvider.get(requireContext())
            )
            .viewModel(
                viewModels<SalesPointListViewModel>().value
            )
            .androidComponent(this)
            .isTablet(isTablet(requireContext()))
            .build()
    }

    /** Объект для создания и установки колбека на изменение состояния [searchField]. */
    private val searchFieldPropertyChangedCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Reacts only to a real change of the view model flag, not to every property
            // notification.
            if (isSearchFieldVisible != component.viewModel.searchField.get()) {
                isSearchFieldVisible = component.viewModel.searchField.get()
                binding.salesPointListPointOfSaleListSearchView.visibility = if (isSearchFieldVisible) View.VISIBLE else View.GONE

                if (isSearchFieldVisible) {
                    // показ клавиатуры при открытии поиска
                    KeyboardUtils.showKeyboard(binding.salesPointListPointOfSaleListSearchView.editableView)
                } else {
                    // Clearing the text afterwards fires a debounced text event; if the previous
                    // query was non-blank, the presenter then receives an empty query and search
                    // mode turns off.
                    hideFocusFromSearchView()
                    binding.salesPointListPointOfSaleListSearchView.editableView.text.clear()
                }
            }
        }
    }

    /**
     * Separator row put between sales points of the required type and all other items; its
     * viewType comes from the settings module's resource ids.
     */
    private fun createOtherCompaniesSeparator(): BaseItem<SalesItem> {
        return BaseItem(
            viewType = ru.gardetra.sbis.crud.devices.settings.R.id.settings_sales_point_text_separator,
            data = SimpleTextSeparator(getString(R.string.sales_point_list_other_companies_separator_text))
        )
    }

    //region Переопределения FragmentImpl
    override fun getLayoutRes(): Int = R.layout.sales_point_list_fragment_sales_point_list

    override fun initViews(mainView: View, savedInstanceState: Bundle?) {
        _binding = SalesPointListFragmentSalesPointListBinding.bind(mainView)

        // Kept as a separate reference because noNetworkStub and onDestroyView read it, and it can
        // be null.
        mSbisListView = binding.salesPointListView
        binding.salesPointListView.apply {
            setLayoutManager(PaginationLayoutManager(requireContext()))
            setAdapter(mAdapter)
            recyclerView.addItemDecoration(
                VerticalSpacingItemDecoration(resources.getDimensionPixelSize(ru.gardetra.retail.common.R.dimen.retail_small_padding))
            )
            setEmptyViewTextColor(context.getColorFrom(ru.gardetra.sbis.design.retail.R.attr.retail_main_background_secondary_text_color))
            isNestedScrollingEnabled = false
        }

        savedInstanceState?.let(::restoreFromBundle)
    }

    override fun inject() = component.inject(this)

    /**
     * Dagger method injection stores the adapter in the inherited field; it must run before
     * onViewCreated and initViews use mAdapter.
     */
    @Inject
    fun setAdapter(adapter: SalesPointListAdapter) {
        super.mAdapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // The presenter can navigate only while the fragment is started; onStop removes the router
        // again.
        presenter.routerProxy.router = component.router
    }

    override fun onStop() {
        presenter.routerProxy.router = null
        super.onStop()
    }

    override fun onDestroyView() {
        mSbisListView?.setAdapter(null)
        mSbisListView = null

        // Stops the debounced text subscription, which holds the search view of the view being
        // destroyed.
        searchViewTextChangedDisposable?.dispose()

        //Для предотвращения утечек памяти необходимо удалить onPropertyChangedCallback
        component.viewModel.searchField.removeOnPropertyChangedCallback(searchFieldPropertyChangedCallback)

        super.onDestroyView()

        // Cleared last, after the base teardown, so nothing during super.onDestroyView meets a
        // null binding.
        _binding = null
    }

    override fun onDestroy() {
        // Resets the shared host state: the closed-points flag is cleared asynchronously and the
        // load state goes back to LOAD for the next list screen.
        hostViewModel.showClosedSalesPointList.postValue(null)
        hostViewModel.stateSalesPointsLoadData.value = SalesPointsLoadData.LOAD
        super.onDestroy()
    }
    //endregion

    //region Переопределения BaseListFragmentWithTwoWayPagination
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps searchFieldText and isSearchFieldVisible across configuration changes, which
        // onViewCreated relies on.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter.setOnItemClick(presenter::onSalesPointItemClick)
        // при разворачивании приложения из фона устанавливаем текущее состояние поиска
        mAdapter.isSearchModeEnabled = isSearchFieldVisible && searchFieldText.isNotBlank()

        // Applies the retained visibility directly, because the callback reacts only when the flag
        // differs from the cached value.
        binding.salesPointListPointOfSaleListSearchView.visibility = if (isSearchFieldVisible) View.VISIBLE else View.GONE

        with(component.viewModel) {
            breadcrumb.observe(viewLifecycleOwner) { breadCrumbs ->
                binding.salesPointListBreadcrumbs.apply {
                    // Breadcrumbs stay hidden while a non-blank search is active.
                    isVisible = breadCrumbs.isNotEmpty() && searchFieldText.isBlank()
                    // The first crumb becomes the title and the rest become items: for crumbs [A,
                    // B, C] the title is A, the items are [B, C], and the home icon shows because
                    // the size 3 is greater than 1.
                    setItems(breadCrumbs.drop(1))
                    setHomeIconVisible(breadCrumbs.size > 1)
                    setHomeIconClickListener { presenter.onBreadCrumbHomeButtonClick() }
                    title = breadCrumbs.firstOrNull()?.title ?: ""
                    setOnClickListener {
                        // Opens the first crumb's id; with no crumbs an empty id is sent.
                        presenter.onParentFolderClick(breadCrumbs.firstOrNull()?.id ?: "", false)
                    }
                }
            }

            searchField.addOnPropertyChangedCallback(searchFieldPropertyChangedCallback)

            isNoNetworkStubShown.observe(viewLifecycleOwner) {
                noNetworkStub(it)
            }
        }

        binding.salesPointListPointOfSaleListSearchView.run {
            // debounce emits on a background scheduler, so observeOn returns to the main thread
            // before the presenter and adapter are touched.
            searchViewTextChangedDisposable = RxTextView.afterTextChangeEvents(editableView)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { changedText ->
                    val newSearchText = changedText.editable().toString()
                    // Skips events whose text equals the last query, e.g. typing "a" and deleting
                    // it within 500 ms yields "" again and triggers no call.
                    if (searchFieldText != newSearchText) {
                        searchFieldText = newSearchText
                        presenter.onSearchViewTextChange(searchFieldText)
                        mAdapter.isSearchModeEnabled = searchFieldText.isNotBlank()
                    }
                }
        }

        hostViewModel.run {
            showClosedSalesPointList.observe(viewLifecycleOwner) { showClosedSalesPoint ->
                if (showClosedSalesPointList.changed) {
                    // A null value is treated as false.
                    presenter.onSalesPointsVisibilityTypeClick(showClosedSalesPoint == true)
                }
            }
        }
    }

    /**
     * With no breadcrumb value or an empty list the result is false and the press is not consumed;
     * otherwise the presenter opens the last crumb's id, and the result is true when that call
     * gives a non-null value.
     */
    override fun onBackPressed(): Boolean =
        component.viewModel.breadcrumb.value?.lastOrNull()?.run {
            presenter.onParentFolderClick(id, false)
        } != null
    //endregion

    override fun createPresenter(): SalesPointListViewContract.Presenter {
        return component.presenter
    }

    override fun getPresenterView(): SalesPointListViewContract.View {
        return this
    }

    override fun isTablet(context: Context): Boolean {
        // Two supertypes offer this method, so super<...> picks the View contract's default.
        return super<SalesPointListViewContract.View>.isTablet(context)
    }

    override fun showSearchField(): ObservableBoolean {
        return component.viewModel.searchField
    }

    override fun getHostViewModel(activity: FragmentActivity): HostViewModel {
        // Uses the HostViewModelProvider default explicitly, for the same reason.
        return super<HostViewModelProvider>.getHostViewModel(activity)
    }

    override fun updateDataList(dataList: MutableList<BaseItem<SalesItem>>?, offset: Int) {
        // A null list goes to the base class unchanged.
        dataList ?: return super.updateDataList(null, offset)

        // Reordering happens only when at least one sales point does not match the required type;
        // otherwise the page stays as it came.
        val newList = if (dataList.isSalePointFromOtherCompanyPresented())
            dataList.reorderAndAddOtherCompaniesSeparator()
        else
            dataList
        super.updateDataList(newList, offset)
    }

    private fun MutableList<BaseItem<SalesItem>>.isSalePointFromOtherCompanyPresented(): Boolean {
        val requiredType = requiredSalePointType
        return asSequence()
            .mapNotNull { it.data as? SalesPoint }
            .any { it.isNotMatchWithSpType(requiredType) }
    }

    // точки продаж подходящего типа идут первыми, затем разделитель и все остальные элементы
    private fun MutableList<BaseItem<SalesItem>>.reorderAndAddOtherCompaniesSeparator():
            MutableList<BaseItem<SalesItem>> {
        val requiredType = requiredSalePointType
        val salesPointsWithMatchingType = asSequence()
            .filter { (it.data as? SalesPoint)?.isMatchWithSpType(requiredType) ?: false }
            .toMutableList()
        salesPointsWithMatchingType.add(createOtherCompaniesSeparator())
        // Subtracting the set keeps the original order of the remaining items: [P1 matching, F
        // folder, P2 other] becomes [P1, separator, F, P2]; because the subtraction goes by
        // equality, any item equal to a matching one is dropped as well.
        salesPointsWithMatchingType.addAll(this - salesPointsWithMatchingType.toSet())
        return salesPointsWithMatchingType
    }

    override fun finishLoad(noSalesPoint: Boolean) {
        // Tells the host whether the loaded list was empty, replacing the LOAD state set on
        // destroy.
        hostViewModel.stateSalesPointsLoadData.value = if (noSalesPoint) SalesPointsLoadData.NO_SALES_POINTS else SalesPointsLoadData.SALES_POINTS
    }

    private fun noNetworkStub(isVisible: Boolean) {
        // The list and the stub are shown in turn, never both at once.
        mSbisListView?.isVisible = !isVisible
        binding.salesPointListPointOfSaleListNoInternetStub.isVisible = isVisible
    }

    private val requiredSalePointType: SalePointType
        get() = currentAppType.toSalePointType()

    override fun hideFocusFromSearchView() {
        // Hides the keyboard first, then drops focus so the field does not keep the cursor.
        KeyboardUtils.hideKeyboard(binding.salesPointListPointOfSaleListSearchView.editableView)
        binding.salesPointListPointOfSaleListSearchView.clearFocus()
    }
}
