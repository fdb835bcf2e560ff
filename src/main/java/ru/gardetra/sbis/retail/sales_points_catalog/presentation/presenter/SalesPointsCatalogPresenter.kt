/*
 * Drives a hierarchical catalog of sales points: rows come from a paginated breadcrumb list,
 * folders expand in place and items can be selected together with their relatives. The top-level
 * rows of each loaded page become root TreeNodes in listTreeNode; expanding a folder loads its
 * direct content, attaches it as child nodes and flattens the whole tree back into dataList.
 * Selection lives in selectedSalesPoint and spreads downward through the flattened rows and upward
 * while every visible sibling is selected; ids that cannot be resolved yet are held until the next
 * swapDataList. The stateOpenFolder flag decides whether page results rebuild the tree and whether
 * folder refresh events are handled.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.devices.settings.generated.DataRefreshedSalesPointFacadeCallback
import ru.gardetra.devices.settings.generated.SalesPointFilter
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.rx.consumer.subscribeWithFallback
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointListFilter
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.VisibilityType
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListAbstractTwoWayPaginationPresenter
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.retail.sales_points_catalog.R
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogInteractor
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogRouter
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogViewContract
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.adapter.item.TreeNode
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.viewmodel.SalesPointsCatalogViewModel
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.helper.notifyObserver
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * The pagination base supplies dataList, mFilter, mView, forceReloadDataList and the paged
 * loading; this class adds the folder tree and the selection rules on top of it.
 */
internal class SalesPointsCatalogPresenter constructor(
        private val viewModel: SalesPointsCatalogViewModel,
        private val interactor: SalesPointsCatalogInteractor,
        private val routerProxy: RouterProxy<SalesPointsCatalogRouter>,
        filter: SalesPointListFilter,
        subscriptionManager: SubscriptionManager,
        networkUtils: NetworkUtils)
    : BaseListAbstractTwoWayPaginationPresenter<SalesPointsCatalogViewContract.View,
        BaseItem<SalesItem>,
        SalesPointListFilter,
        SalesPointFilter,
        DataRefreshedSalesPointFacadeCallback>(filter, subscriptionManager, networkUtils),
        SalesPointsCatalogViewContract.Presenter {

    //Хранилище для id подсобок, которых пользователь раскрыл
    private val loadDataItemSet = HashSet<String>()
    //Хранилище для id раскрытых подсобок и хранилце для отступов
    private val openedFolders = HashMap<String, Int>()

    /**
     * Membership depends on SalesPoint equality, and the set itself is handed to the view through
     * getSelectedSalesPoint, so changes here are what the adapter reads.
     */
    private val selectedSalesPoint = HashSet<SalesPoint>()

    /**
     * Carries a folder click together with its adapter position; the subscription in init consumes
     * it.
     */
    private val onOpenOrCloseFolderClick: PublishSubject<Pair<SalesPoint, Int>> = PublishSubject.create()
    /**
     * Kept apart from loadDataDisposable, but onDestroy disposes both.
     */
    private val throttleDisposable = CompositeDisposable()

    private val loadDataDisposable = CompositeDisposable()

    /**
     * Null until subscribeDataRefreshedEvent delivers a handle; attachView and detachView toggle
     * it afterwards.
     */
    private var salesPointsSyncSubscription: Subscription? = null
    /**
     * True after a folder click, false after search, navigation to another folder or destroy;
     * while true, page results are ignored and folder refresh events are handled.
     */
    private var stateOpenFolder = false

    //Хранилище для подсобок, ожидающих обновления по событию DataRefresh
    private val refreshWaitFolders = HashMap<String, SalesPoint>()

    //TreeNode = Дерево с корнем на родительской подсобке, concat его с текущим положением dataList
    private val listTreeNode = ArrayList<TreeNode>()

    /**
     * Folder ids to select once they appear in dataList; checked after each swapDataList.
     */
    private var unresolvedParentSelectionParentId: String? = null
    private var unersolvedChildSelectionParentId: String? = null

    /**
     * throttleFirst lets the first click in every 250 ms window through and drops the rest, so
     * double taps do not open and close at once.
     */
    init {
        // Открытие или закрытие папки, частые нажатия отбрасываются
        throttleDisposable += onOpenOrCloseFolderClick.throttleFirst(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (salesPoint, position) ->
                    val treeNode = findTreeNode(salesPoint)
                    // A sales point with no node in the tree is ignored.
                    if (treeNode != null) {
                        if (treeNode.isOpen) {
                            treeNode.isOpen = false
                            openedFolders.remove(salesPoint.id)
                            processOpenOrCloseFolder(position)
                        } else {
                            // A fresh filter limited to the folder's direct content, separate from
                            // mFilter.
                            val salesPointFilter = SalesPointListFilter().apply {
                                setByFolder(salesPoint.id)
                            }.queryBuilder().build() as SalesPointFilter
                            loadDataDisposable += interactor.commandWrapper.listCommand.list(salesPointFilter)
                                    .subscribeWithFallback { result ->
                                        refreshWaitFolders[interactor.commandWrapper.filterHashCode] = salesPoint
                                        treeNode.isOpen = true
                                        if (result.dataList.isNotEmpty()) {
                                            // Children of a selected folder inherit the selection
                                            // as soon as they are loaded.
                                            val isFolderSelected = selectedSalesPoint.contains(treeNode.data)
                                            result.dataList.forEach {
                                                // Stale nesting entries for the children are
                                                // dropped, because their subtrees start out
                                                // collapsed.
                                                openedFolders.remove(it.data.id)
                                                if (isFolderSelected) {
                                                    selectedSalesPoint.add(it.data)
                                                }
                                            }
                                            // openedFolders maps a folder id to its nesting level;
                                            // the view reads it through getOpenedFolders.
                                            openedFolders[salesPoint.id] = treeNode.levelNesting
                                            treeNode.child = result.dataList.map { data ->
                                                TreeNode(data.data, treeNode, emptyList())
                                            }
                                            processOpenOrCloseFolder(position)
                                        } else {
                                            // An empty folder adds no rows; it is recorded in
                                            // loadDataItemSet and only its own row is redrawn,
                                            // while the node stays marked open.
                                            loadDataItemSet.add(salesPoint.id)
                                            mView?.notifyAdapterItem(position)
                                        }
                                    }
                        }
                    }
                }
    }

    override fun getEmptyViewErrorId() = R.string.sales_points_catalog_no_sales_points_placeholder
    override fun isNeedToDisplayViewState() = true

    /**
     * Pages come from the breadcrumb command, whereas folder contents and refreshes use
     * listCommand.
     */
    override fun getListObservableCommand():
            BaseListObservableCommand<out PagedListResult<BaseItem<SalesItem>>,
                    SalesPointFilter, DataRefreshedSalesPointFacadeCallback> =
            interactor.commandWrapper.breadCrumbsListCommand

    override fun displayViewState(view: SalesPointsCatalogViewContract.View) {
        super.displayViewState(view)
        // Pushes the current rows and offset after the base has shown its state.
        view.updateDataList(dataList, mDataListOffset)
    }

    override fun swapDataList(dataList: List<BaseItem<SalesItem>>) {
        // super runs first so that the breadcrumb parent and pending selections are resolved
        // against the new rows.
        super.swapDataList(dataList)
        loadParentFolder()
        checkUnresolvedSelection()
    }

    /**
     * Resolves ids saved while their rows were not visible. A pending parent id is selected and
     * propagated upward once its row is found; a pending child id selects every row whose parent
     * it is and is cleared even if none matched, but only when dataList has rows. The view and
     * view model are notified only on change.
     */
    private fun checkUnresolvedSelection(){
        var isSelectionChanages = false
        if (unresolvedParentSelectionParentId != null) {
            val parentSalesPoint = findSalesPointById(unresolvedParentSelectionParentId)
            if (parentSalesPoint != null) {
                unresolvedParentSelectionParentId = null
                selectedSalesPoint.add(parentSalesPoint)
                addParentHierarchy(parentSalesPoint.parentFolderId)
                isSelectionChanages = true
            }
        }

        if (unersolvedChildSelectionParentId != null && dataList.isNotEmpty()){
            dataList.forEach{
                item ->
                val salesPoint = getSalesPoint(item)
                if (salesPoint != null && salesPoint.parentFolderId == unersolvedChildSelectionParentId){
                    selectedSalesPoint.add(salesPoint)
                    isSelectionChanages = true
                }
            }

            unersolvedChildSelectionParentId = null
        }

        if (isSelectionChanages){
            viewModel.onSelectedSalesPointsChange.notifyObserver()
            mView?.notifyAdapter()
        }
    }


    override fun getSelectedSalesPoint() = selectedSalesPoint

    override fun getOpenedFolders() = openedFolders

    override fun getLoadDataItemSet() = loadDataItemSet

    override fun getRouterProxy() = routerProxy

    override fun getDataRefreshCallback() =
            object : DataRefreshedSalesPointFacadeCallback() {
                // Обработка события обновления данных
                override fun onEvent(param: HashMap<String, String>) {
                    // Events for another filter are dropped, so only refreshes matching mFilter's
                    // main params reach onRefreshCallback.
                    if (mFilter.areMainParamsEqual(param)) {
                        this@SalesPointsCatalogPresenter.onRefreshCallback(param)
                    }
                }
            }


    override fun attachView(view: SalesPointsCatalogViewContract.View) {
        // A held subscription is re-enabled; with none held, a new registration is made.
        salesPointsSyncSubscription?.enable() ?: setSalesPointsLoadDataRefreshCallBack()
        super.attachView(view)
    }

    override fun detachView() {
        // Refresh events stop being handled while no view is attached.
        salesPointsSyncSubscription?.disable()
        super.detachView()
    }

    /**
     * Registers for listCommand refresh events. An event is handled only while a folder is being
     * opened and only when its FILTER_HASH was recorded in refreshWaitFolders; the folder is then
     * refreshed, its new children merged into the tree and the hash removed, so each recorded hash
     * is handled once.
     */
    private fun setSalesPointsLoadDataRefreshCallBack() {
        val deviceList = interactor.commandWrapper.listCommand
        loadDataDisposable += deviceList.subscribeDataRefreshedEvent(
                object : DataRefreshedSalesPointFacadeCallback() {
                    override fun onEvent(params: HashMap<String, String>) {
                        if (params.isNotEmpty() && stateOpenFolder) {
                            val filterHash = params["FILTER_HASH"]
                            if (refreshWaitFolders.containsKey(filterHash)) {
                                val filter = SalesPointListFilter().apply {
                                    setByFolder(refreshWaitFolders[filterHash]!!.id)
                                }.queryBuilder().build() as SalesPointFilter
                                loadDataDisposable += interactor.commandWrapper.listCommand.refresh(filter)
                                        .subscribeWithFallback { operationResult ->
                                            val refreshFolder = refreshWaitFolders[filterHash] ?: return@subscribeWithFallback
                                            val treeNode = findTreeNode(refreshFolder)
                                            // indexOfFirst gives -1 when the folder row is not in
                                            // dataList.
                                            val position: Int = dataList.indexOfFirst { salesPoint ->
                                                (refreshFolder.id == getSalesPoint(salesPoint)?.id)
                                            }

                                            if (treeNode?.isOpen == true) {
                                                val oldChild = treeNode.child
                                                val newTreeNodeList = operationResult.dataList.map { data ->
                                                    TreeNode(data.data, treeNode, emptyList())
                                                }
                                                val list = ArrayList(newTreeNodeList)
                                                treeNode.child = list

                                                //Для того чтобы заменить новую иерархию, существующей, если она
                                                //есть, но только в том случае, если она не обновлялась по ресфрешу
                                                var existTreeNode: TreeNode?
                                                for (oldNode in oldChild) {
                                                    // Keeps expanded grandchildren: with old children A
                                                    // (with its own children) and B and new children A
                                                    // and C, the new A gets the old A's children and C
                                                    // starts empty.
                                                    existTreeNode = treeNode.child.firstOrNull { it.data.id == oldNode.data.id }
                                                    existTreeNode?.child = oldNode.child
                                                }

                                                processOpenOrCloseFolder(position)
                                                openedFolders[refreshFolder.id] = treeNode.levelNesting
                                            }

                                            loadDataItemSet.remove(refreshFolder.id)
                                            refreshWaitFolders.remove(filterHash)
                                            // A closed node only redraws its own row; a node that
                                            // is not found gets neither the rebuild nor the
                                            // redraw.
                                            if (treeNode?.isOpen == false)
                                                mView?.notifyAdapterItem(position)
                                        }
                            }
                        }
                    }
                }
        ).subscribeWithFallback {
            // The handle is what attachView re-enables and detachView disables.
            salesPointsSyncSubscription = it
        }
    }

    override fun onInvertSelectionClick() {
        // Flips each visible non-breadcrumb row on its own; no parents or children are touched.
        dataList.filter { it.isNotBreadCrumbItem() }.forEach {
            if (selectedSalesPoint.contains(it.data)) {
                selectedSalesPoint.remove(it.data)
            } else {
                getSalesPoint(it)?.let { salesPoint -> selectedSalesPoint.add(salesPoint) }
            }
        }
        mView?.notifyAdapter()
        viewModel.onSelectedSalesPointsChange.notifyObserver()
    }

    override fun onDestroy() {
        // After disposal no folder click or refresh result reaches this presenter.
        throttleDisposable.dispose()
        loadDataDisposable.dispose()
        salesPointsSyncSubscription = null
        stateOpenFolder = false
        routerProxy.onDestroy()
        super.onDestroy()
    }

    override fun onOpenOrCloseFolderClick(salesPoint: SalesPoint, position: Int) {
        // Set before emitting so that a page result arriving meanwhile does not rebuild the tree
        // under the expanding folder.
        stateOpenFolder = true
        onOpenOrCloseFolderClick.onNext(Pair(salesPoint, position))
    }

    override fun onBackPressed() {
        routerProxy.execute { back() }
    }

    override fun onDeselectAllItemsClick() {
        selectedSalesPoint.clear()
        mView?.notifyAdapter()
        viewModel.onSelectedSalesPointsChange.notifyObserver()
    }

    override fun onItemCheck(isSelect: Boolean, salesPoint: SalesPoint) {
        // The view model is always told about the change, but the adapter is redrawn only when
        // related rows changed too.
        val isItemChange = if (isSelect) {
            addSalePointWithRelated(salesPoint)
        } else {
            removeSalePointWithRelated(salesPoint)
        }
        viewModel.onSelectedSalesPointsChange.notifyObserver()
        if (isItemChange) {
            mView?.notifyAdapter()
        }
    }

    //Выбор иерархии в глубину
    private fun addChildHierarchy(salesPoint: SalesPoint): Boolean {
        // Only folders whose row is visible can select descendants, because the subtree is read
        // from the flattened rows. Example: folder F at index 2, row 3 with parent F, row 4 with
        // parent row 3, row 5 with parent elsewhere; rows 3 and 4 are selected and true is
        // returned at row 5.
        if (salesPoint.isFolder) {
            val salePointPosition = dataList.indexOfFirst { it.isNotBreadCrumbItem() && getSalesPoint(it) == salesPoint }
            if (salePointPosition >= 0) {
                var isCurrentFolderSelected = false
                val subtreeIds = hashSetOf<String?>(salesPoint.id)
                // Walks the rows after the folder. The first row whose parent is not the folder
                // or one of its descendants marks the end of the folder's flattened subtree.
                dataList.filterIndexed { idx, _ -> idx > salePointPosition && idx < dataList.size }
                        .filter { it.isNotBreadCrumbItem() }
                        .forEach {
                            if (getSalesPoint(it)?.parentFolderId !in subtreeIds) {
                                // True only if at least one descendant row was selected before a
                                // row outside the subtree was reached.
                                return isCurrentFolderSelected
                            }
                            isCurrentFolderSelected = true
                            getSalesPoint(it)?.let { item ->
                                subtreeIds.add(item.id)
                                selectedSalesPoint.add(item)
                            }
                        }
            }
            return false
        }
        return false
    }

    //Выбор иерархии вверх
    private fun addParentHierarchy(parentId: String?): Boolean {
        var isItemChange = false
        var parentFolder = parentId
        while (needSelectParent(parentFolder)) {
            val parentBy = findSalesPointById(parentFolder)
            val parent = findSalesPointById(parentFolder)?.let { it ->
                selectedSalesPoint.add(it)
                isItemChange = true
            }
            if(parent == null && parentBy == null && parentFolder != null){
                unresolvedParentSelectionParentId = parentFolder
            }
            parentFolder = parentBy?.parentFolderId
        }
        return isItemChange
    }

    private fun addSalePointWithRelated(salesPoint: SalesPoint): Boolean {
        // The item is added first so that needSelectParent already counts it among its siblings.
        selectedSalesPoint.add(salesPoint)
        val isChildItemChange = addChildHierarchy(salesPoint)

        val isParentItemChange = addParentHierarchy(salesPoint.parentFolderId)

        return isChildItemChange or isParentItemChange
    }

    //Удаление иерархии вниз
    private fun removeChildHierarchy(salesPoint: SalesPoint): Boolean {
        selectedSalesPoint.remove(salesPoint)
        if (salesPoint.isFolder) {
            val child = selectedSalesPoint.filter { item -> item.parentFolderId == salesPoint.id }
            child.forEach {
                this.removeChildHierarchy(it)
            }
            return true
        }
        return false
    }

    //Удаление иерархии вверх
    private fun removeParentHierarchy(salesPoint: SalesPoint): Boolean {
        // A pending upward selection is cancelled once anything is deselected.
        unresolvedParentSelectionParentId = null
        salesPoint.parentFolderId ?: return false

        // Each selected ancestor is removed in turn, and the walk stops at the first parent that
        // is not selected.
        val parent = selectedSalesPoint.find { it.id == salesPoint.parentFolderId }
        if (parent != null) {
            selectedSalesPoint.remove(parent)
            removeParentHierarchy(parent)
            return true
        }
        return false
    }

    private fun removeSalePointWithRelated(salesPoint: SalesPoint): Boolean {
        val isChildItemChange = removeChildHierarchy(salesPoint)

        val isParentItemChange = removeParentHierarchy(salesPoint)

        return isChildItemChange or isParentItemChange
    }

    override fun onItemClick(salesPoint: SalesPoint) {
        mView?.companySelected(salesPoint)
    }

    /**
     * Without an open folder in progress, a page result resets all tree state. Every
     * non-breadcrumb row becomes a root node with no parent and no children; the !! expects each
     * such row to hold a SalesPoint.
     */
    override fun processUpdatingDataListResult(pagedListResult: PagedListResult<BaseItem<SalesItem>>,
                                               isReset: Boolean) {
        //Может произойти такой баг:
        //Пользователь открыл иерархию, после вызвал фильтрацию и тут же, пока не успел
        //придти ответ -- закрыл поле фильтрации и тут же начал открывать иерархию, в итоге
        //в открываемой иерархии будет 2 TreeNode с одниаковыми aId, что приведет к невозможности
        //открыть такую подсобку соответствоенно и приложение перестанет работать адекватно,
        //поэтому этот кейс обязательно надо обрабатывать (момент указаный выше устаняет следующая
        //строчка)
        if (stateOpenFolder) return
        openedFolders.clear()
        loadDataItemSet.clear()
        listTreeNode.clear()
        refreshWaitFolders.clear()
        listTreeNode.addAll(pagedListResult.dataList.filter { it.isNotBreadCrumbItem() }
                .map { TreeNode(getSalesPoint(it)!!, null, emptyList()) })
        super.processUpdatingDataListResult(pagedListResult, isReset)
    }

    override fun onSearchViewTextChange(text: String) {
        stateOpenFolder = false
        // A blank query clears the name filter.
        mFilter.byName = if (text.isBlank()) {
            null
        } else {
            text
        }
        //На тот случай, чтобы не было фильтрации в иерархии, если строка поиска пустое,
        //то по папкам не фильтруем.
        mFilter.byFolder = if (text.isBlank()) {
            ""
        } else {
            null
        }
        // Search results are limited to visible sales points.
        mFilter.visibilityType = VisibilityType.VISIBLE_ONLY
        forceReloadDataList()
    }

    override fun onSelectAllItemClick() {
        dataList.filter { it.isNotBreadCrumbItem() }.forEach {
            getSalesPoint(it)?.let { item -> selectedSalesPoint.add(item) }
        }
        mView?.notifyAdapter()
        viewModel.onSelectedSalesPointsChange.notifyObserver()
    }


    /**
     * all on an empty list is true, so a parent whose children have no visible rows counts as
     * fully selected.
     */
    private fun needSelectParent(parentId: String?): Boolean {
        parentId ?: return false

        val salePointsFromParentFolder = dataList.filter { it.isNotBreadCrumbItem() && getSalesPoint(it)?.parentFolderId == parentId }
        return salePointsFromParentFolder.all { item -> selectedSalesPoint.contains(getSalesPoint(item)) }
    }

    override fun onFolderItemClick(id: String) {
        val parentSalesPoint = findSalesPointById(id)

        // Entering a selected folder remembers its id, so checkUnresolvedSelection selects the
        // loaded children.
        if(parentSalesPoint != null && selectedSalesPoint.contains(parentSalesPoint)){
            unersolvedChildSelectionParentId = id
        }

        onParentFolderClick(id)
    }

    override fun onParentFolderClick(id: String) {
        stateOpenFolder = false
        mFilter.apply {
            // With a name search active, a blank id drops the folder filter to keep searching the
            // whole hierarchy: byName "abc" with id "" gives byFolder null, while byName null with
            // id "" gives byFolder "".
            val filter = !byName.isNullOrBlank() && id.isBlank()
            byFolder = if (filter) null else id
        }
        forceReloadDataList()
    }

    /**
     * При открытии или закрытии папки
     * dataList неизменяется, меняется лишь только списко треенодов
     * для корректного обновления вьюшек сама dataList построяется
     * заново из всех треенодов, затем в адаптированне мы обновляем
     * dataList на полученную выше dataListNew
     */
    internal fun processOpenOrCloseFolder(position: Int) {

        val dataListNew = ArrayList<BaseItem<SalesItem>>()

        // Depth-first pre-order: each node is followed by its descendants, and every row gets the
        // same type.
        fun mapListTreeNode(dataListNew: MutableList<BaseItem<SalesItem>>, dataIndex: Int, list: List<TreeNode>) {
            list.forEach {
                dataListNew.add(BaseItem(dataIndex, data = it.data))
                if (it.child.isNotEmpty()) {
                    mapListTreeNode(dataListNew, dataIndex, it.child)
                }
            }
        }

        // Reads the type of the first row, so dataList needs at least one row here.
        mapListTreeNode(dataListNew, dataList[0].type, listTreeNode)

        // The diff is computed while dataList still holds the old rows.
        mView?.notifyDiffUtilsAdapter(dataList, dataListNew, position)
        // Calls the base swap directly, which skips loadParentFolder and checkUnresolvedSelection
        // in this class's override.
        super.swapDataList(dataListNew)
    }

    // Рекурсивный поиск узла дерева для указанной подсобки в listTreeNode
    private fun findTreeNode(salesPoint: SalesPoint): TreeNode? {
        var foundNode: TreeNode? = null
        fun recursiveFind(list: List<TreeNode>) {
            for (node in list) {
                if (foundNode != null) return
                if (node.data.id == salesPoint.id) {
                    foundNode = node
                    return
                }
                if (node.child.isNotEmpty()) recursiveFind(node.child)
            }
        }
        recursiveFind(listTreeNode)
        return foundNode
    }

    /**
     * Gives null for a row whose data is not a SalesPoint.
     */
    private fun getSalesPoint(it: BaseItem<*>) = it.data as? SalesPoint
    /**
     * Breadcrumb rows carry this type id and are skipped by selection, lookup and tree building.
     */
    private fun BaseItem<*>.isNotBreadCrumbItem() =
            this.type != ru.gardetra.sbis.crud.devices.settings.R.id.settings_sales_point_bread_crumb_id


    /**
     * Searches only the rows now in dataList, breadcrumbs excluded; a null id yields null.
     */
    private fun findSalesPointById(id: String?): SalesPoint? {
        id ?: return null
        return dataList.find { it.isNotBreadCrumbItem() && getSalesPoint(it)?.id == id }
                ?.let { getSalesPoint(it) }
    }

    private fun loadParentFolder() {
        // Publishes the breadcrumb parent folder of the last page to the view model.
        viewModel.parentFolder.value = interactor.commandWrapper.breadCrumbsParentFolderItem
    }
}
