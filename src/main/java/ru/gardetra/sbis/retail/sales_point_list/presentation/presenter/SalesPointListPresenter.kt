/*
 * Drives the sales point list screen on top of the two-way pagination list presenter, loading
 * through the command wrapper's breadCrumbsListCommand. Every user action edits the shared filter
 * and then forces a reload. breadCrumbs is the path of opened folders: folder clicks push to it,
 * home and crumb clicks trim it, and its last id becomes the folder filter unless a name search is
 * active. After each loaded page the presenter hides the no-network stub and publishes a copy of
 * the path to the view model. Only at the root, with no search, does it also tell the view whether
 * the list is empty.
 */
package ru.gardetra.sbis.retail.sales_point_list.presentation.presenter

import java.util.HashMap
import ru.gardetra.devices.settings.generated.DataRefreshedSalesPointFacadeCallback
import ru.gardetra.devices.settings.generated.SalesPointFilter
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointListFilter
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.VisibilityType
import ru.gardetra.sbis.design.breadcrumbs.breadcrumbs.model.BreadCrumb
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListAbstractTwoWayPaginationPresenter
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.retail.sales_point_list.R
import ru.gardetra.sbis.retail.sales_point_list.contract.internal.SalesPointListRouter
import ru.gardetra.sbis.retail.sales_point_list.contract.internal.SalesPointListViewContract
import ru.gardetra.sbis.retail.sales_point_list.presentation.viewmodel.SalesPointListViewModel
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Презентер списка точек продаж: папки открываются по нажатию, путь к открытой папке - хлебные
 * крошки; поиск идёт по всем папкам.
 */
internal class SalesPointListPresenter(
    private val viewModel: SalesPointListViewModel,
    private val commandWrapper: SalesPointCommandWrapper,
    override val routerProxy: RouterProxy<SalesPointListRouter>,
    filter: SalesPointListFilter,
    subscriptionManager: SubscriptionManager,
    networkUtils: NetworkUtils
) : BaseListAbstractTwoWayPaginationPresenter<SalesPointListViewContract.View,
    BaseItem<SalesItem>,
    SalesPointListFilter,
    SalesPointFilter,
    DataRefreshedSalesPointFacadeCallback>(filter, subscriptionManager, networkUtils),
    SalesPointListViewContract.Presenter {

    /** Путь от корня к открытой папке. */
    private val breadCrumbs = mutableListOf<BreadCrumb>()

    override fun getEmptyViewErrorId() = R.string.sales_point_list_empty_placeholder

    override fun isNeedToDisplayViewState() = true

    override fun getListObservableCommand() = commandWrapper.breadCrumbsListCommand

    override fun getDataRefreshCallback() =
        object : DataRefreshedSalesPointFacadeCallback() {
            override fun onEvent(eventParams: HashMap<String, String>) {
                // Refresh events whose main parameters differ from the current filter are dropped.
                if (mFilter.areMainParamsEqual(eventParams)) onRefreshCallback(eventParams)
            }
        }

    override fun displayViewState(view: SalesPointListViewContract.View) {
        super.displayViewState(view)
        // Pushes the rows already loaded and their offset, so a view attached later shows them
        // without a new load.
        view.updateDataList(dataList, mDataListOffset)
    }

    override fun processUpdatingDataListResult(pagedListResult: PagedListResult<BaseItem<SalesItem>>, isReset: Boolean) {
        super.processUpdatingDataListResult(pagedListResult, isReset)
        viewModel.isNoNetworkStubShown.value = false
        // A copy, so later pushes and trims of breadCrumbs do not change the list the view model
        // holds.
        viewModel.breadcrumb.value = breadCrumbs.toList()
        // Наличие точек продаж видно только по корню без поиска.
        if (breadCrumbs.isEmpty() && mFilter.byName.isNullOrBlank()) {
            mView?.finishLoad(pagedListResult.dataList.isEmpty())
        }
    }

    override fun onSalesPointItemClick(salesPoint: SalesPoint) {
        if (salesPoint.isFolder) {
            breadCrumbs.add(BreadCrumb(salesPoint.id, salesPoint.name))
            openFolder(salesPoint.id)
        } else {
            // A sales point without a warehouse is opened with warehouse id 0.
            routerProxy.execute { toSalesPointSettings(salesPoint, salesPoint.info.warehouseId ?: 0L) }
        }
    }

    override fun onBreadCrumbHomeButtonClick() {
        breadCrumbs.clear()
        openFolder("")
    }

    override fun onParentFolderClick(id: String, isSearchReset: Boolean) {
        // The given id is matched against each crumb's id or title. With path [A, B, C], a click
        // on B finds index 1, leaves [A] and opens A; an id that matches nothing empties the path.
        val index = breadCrumbs.indexOfFirst { it.id == id || it.title == id }
        if (index >= 0) {
            breadCrumbs.subList(index, breadCrumbs.size).clear()
        } else {
            breadCrumbs.clear()
        }
        // Dropping the name search before openFolder lets the folder filter take effect; without
        // it the reload keeps searching across all folders.
        if (isSearchReset) mFilter.byName = null
        openFolder(breadCrumbs.lastOrNull()?.id ?: "")
    }

    override fun onSearchViewTextChange(text: String) {
        // Blank text becomes null, so later isNullOrBlank checks treat it as no search.
        mFilter.byName = text.ifBlank { null }
        // Поиск идёт по всем папкам, без поиска - открытая папка.
        mFilter.byFolder = if (text.isBlank()) breadCrumbs.lastOrNull()?.id ?: "" else null
        forceReloadDataList()
    }

    override fun onSalesPointsVisibilityTypeClick(showClosed: Boolean) {
        mFilter.visibilityType = if (showClosed) VisibilityType.ALL else VisibilityType.VISIBLE_ONLY
        forceReloadDataList()
    }

    override fun onDestroy() {
        // The router proxy is released before the base presenter's own teardown.
        routerProxy.onDestroy()
        super.onDestroy()
    }

    private fun openFolder(id: String) {
        // While a search is active, byFolder is left as it is. The path still changes, and
        // onSearchViewTextChange applies its last id once the search text is cleared.
        if (mFilter.byName.isNullOrBlank()) mFilter.byFolder = id
        forceReloadDataList()
    }
}
