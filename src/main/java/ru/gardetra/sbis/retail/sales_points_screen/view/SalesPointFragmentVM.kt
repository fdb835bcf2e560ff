package ru.gardetra.sbis.retail.sales_points_screen.view

import android.view.View
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.presto.wrapper.common.observable.ver3.CollectionIndexChange
import ru.gardetra.presto.wrapper.common.observable.ver3.CollectionItemIndexed
import ru.gardetra.presto.wrapper.common.observable.ver3.ObservableCollectionEvent3
import ru.gardetra.retail.presto_feature.base.AllObservableItemsSelectChangerImpl
import ru.gardetra.retail.presto_feature.base.ObservableCollectionListViewModel
import ru.gardetra.retail.presto_feature.base.ObservableItemsOperationsPopupStringChangerImpl
import ru.gardetra.retail.presto_feature.base.SelectItemsButtonVisibilityControllerImpl
import ru.gardetra.retail.presto_feature.contract.helper.AllObservableItemsSelectChanger
import ru.gardetra.retail.presto_feature.contract.helper.ObservableItemsOperationsPopupStringChanger
import ru.gardetra.retail.presto_feature.contract.helper.SelectItemsButtonVisibilityController
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.retail.presto_feature.model.list_items.toAndroid
import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper
import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxValue
import ru.gardetra.sbis.presto.g.OCObserverTOfSalePointTreeItem
import ru.gardetra.sbis.presto.g.PrestoDevicesMFCSPOC
import ru.gardetra.sbis.presto.g.PrestoDevicesMFPSPOC
import ru.gardetra.sbis.presto.g.SalePointTreeItem
import ru.gardetra.sbis.presto.g.SalePointTreeOC
import ru.gardetra.sbis.presto.g.SalePointTreeObserver
import ru.gardetra.sbis.retail.sales_points_screen.router.SalesPointFragmentRouter
import ru.gardetra.sbis.retail.settingscommon.ui.adapter.items.SelectableListMenuItem
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller

/**
 * View model for the sales points screen.
 *
 * @constructor
 *
 * @param deviceUUID unique ID of the device whose sales points are shown.
 * @param salesPointScreenRouter sales point screen router.
 * @param caller caller of the sales points screen.
 * @param collectionItemsActionsApplier collection items actions helper.
 */
class SalesPointFragmentVM @Inject constructor(
    private val deviceUUID: UUID,
    private val salesPointScreenRouter: SalesPointFragmentRouter,
    private val caller: SalesPointsScreenCaller,
    private val collectionItemsActionsApplier: CollectionItemActionsHelper,
    resourceProvider: ResourceProvider
) : ObservableCollectionListViewModel(),
    ObservableItemsOperationsPopupStringChanger by ObservableItemsOperationsPopupStringChangerImpl(
        collectionItemsActionsApplier,
        resourceProvider,
    ),
    AllObservableItemsSelectChanger by AllObservableItemsSelectChangerImpl(collectionItemsActionsApplier),
    SelectItemsButtonVisibilityController by SelectItemsButtonVisibilityControllerImpl(collectionItemsActionsApplier) {

    private lateinit var salesPointCollection: SalePointTreeOC

    /**
     * The select button gets its initial items only from the first list received. Later lists only
     * update it.
     */
    override val onItemsChanged: (List<CollectionItem>) -> Unit = { currItems ->
        actualizeOpenPopupMenuBtnText(currItems)
        actualizeAllItemsCheckBox(currItems)
        if (!isSelectButtonItemsInitialed) {
            setSelectButtonInitialItems(currItems)
        }
        actualizeItemsForSelectButton(currItems)
    }

    init {
        // Order matters: salesPointCollection is lateinit, so setSalesPointObserver before this
        // assignment would throw UninitializedPropertyAccessException.
        createAndSetSalePointOC()
        setSalesPointObserver()
    }

    //region observable collection handling.
    /**
     * Create and set new sale point [SalePointTreeOC], based on passed search param.
     *
     * @param search input search param.
     */
    private fun createAndSetSalePointOC(search: String = "") {
        // Exhaustive over SalesPointsScreenCaller, so a new caller value will not compile until it
        // gets its own collection factory. The default empty search builds the unfiltered
        // collection.
        salesPointCollection = when (caller) {
            SalesPointsScreenCaller.MONITOR_FOR_CLIENT -> PrestoDevicesMFCSPOC.createSalePointTreeOC(deviceUUID, search)
            SalesPointsScreenCaller.MONITOR_FOR_PRODUCTITON -> PrestoDevicesMFPSPOC.createSalePointTreeOC(deviceUUID, search)
        }
    }

    /**
     * Destroy sale point collection.
     */
    private fun destroySalesPointCollection() {
        // Only the observer is cleared; the collection object stays referenced until it is
        // replaced.
        salesPointCollection.setObserver(null)
    }

    /**
     * Set sale points collection observer.
     */
    private fun setSalesPointObserver() {
        salesPointCollection.setObserver(SalesPointObserver())
    }

    //endregion

    //region utils methods.
    /**
     * Set checked status of all checkable items to specified value.
     *
     * @param isChecked marker for setting item's selected status.
     */
    private fun changeAllItemsSelectedStatus(isChecked: Boolean) {
        // The toggle reference is bound to whichever collection is current at call time, so it
        // follows a collection replaced by a search.
        collectionItemsActionsApplier.changeAllCheckableItemsCheckStatus(
            items,
            isChecked,
            salesPointCollection::toggle
        )
    }

    /**
     * Invert checked status of all checkable items in collection.
     */
    private fun revertAllItemsSelectedStatus() {
        collectionItemsActionsApplier.revertAllCheckableItemsCheckedStatus(
            items,
            salesPointCollection::toggle
        )
    }
    //endregion

    //region public partition.
    /**
     * Close screen.
     */
    fun close() {
        salesPointScreenRouter.close()
    }

    /**
     * Call [salesPointCollection]'s commit method and close screen.
     */
    fun commit() {
        // Commit runs before the router closes the screen, so pending toggles are applied while
        // the collection is still observed.
        salesPointCollection.commit()
        salesPointScreenRouter.close()
    }

    /**
     * Fold sale point element.
     *
     * @param id sale point element unique ID.
     */
    fun fold(id: UUID) {
        salesPointCollection.fold(id)
    }

    override fun onCleared() {
        // Stop collection callbacks before the base class clears its state.
        destroySalesPointCollection()
        super.onCleared()
    }

    /**
     * Call [salesPointCollection]'s toggle method.
     *
     * @param id ID of sale point item to be toggled.
     */
    fun onItemCheck(id: UUID) {
        salesPointCollection.toggle(id)
    }

    /**
     * Process of pop-up menu selection.
     *
     * @param item selected item.
     */
    fun onPopupMenuItemClicked(item: SelectableListMenuItem) {
        // Tags other than these three are ignored.
        when(item.itemTag) {
            "PICK_OUT_ALL" -> changeAllItemsSelectedStatus(true)
            "TAKE_OFF_ALL" -> changeAllItemsSelectedStatus(false)
            "INVERT" -> revertAllItemsSelectedStatus()
        }
    }

    /**
     * Process of search text input.
     *
     * @param searchText input text.
     */
    fun onSearchInputEvent(searchText: String) {
        // Detach the observer first so the old collection can no longer push events into
        // collectionEventQueue. Then build the filtered collection and attach a fresh observer, so
        // only one collection feeds the list at a time.
        destroySalesPointCollection()
        createAndSetSalePointOC(searchText)
        setSalesPointObserver()
    }

    /**
     * Process of click on the select-all checkbox.
     */
    fun onSelectAllItemsCheckboxClicked(view: View) {
        (view as? SbisCheckboxView)?.let {
            // Views that are not SbisCheckboxView are ignored. Any value other than CHECKED clears
            // all items.
            changeAllItemsSelectedStatus(it.value == SbisCheckboxValue.CHECKED)
        }
    }
    //endregion

    /**
     * Observer for sales point changes.
     */
    inner class SalesPointObserver : SalePointTreeObserver() {

        /**
         * Each item keeps its collection index and is converted with toAndroid before being
         * queued.
         */
        override fun onAdd(param: ArrayList<OCObserverTOfSalePointTreeItem>) {
            collectionEventQueue.onNext(
                ObservableCollectionEvent3.AddCollectionEvent(
                    param.map { observeItem -> CollectionItemIndexed(observeItem.index, observeItem.item.toAndroid()) }
                )
            )
        }

        /**
         * Each index1/index2 pair is passed through unchanged as one CollectionIndexChange.
         */
        override fun onMove(param: ArrayList<OCObserverI>) {
            collectionEventQueue.onNext(
                ObservableCollectionEvent3.MoveCollectionEvent(
                    param.map { observeItem -> CollectionIndexChange(observeItem.index1, observeItem.index2) }
                )
            )
        }

        /**
         * Indexes are forwarded unchanged, with no conversion.
         */
        override fun onRemove(indexes: ArrayList<Int>) {
            collectionEventQueue.onNext(ObservableCollectionEvent3.RemoveCollectionEvent(indexes))
        }

        override fun onReplace(param: ArrayList<OCObserverTOfSalePointTreeItem>) {
            collectionEventQueue.onNext(
                ObservableCollectionEvent3.ReplaceCollectionEvent(
                    param.map { observeItem -> CollectionItemIndexed(observeItem.index, observeItem.item.toAndroid()) }
                )
            )
        }

        override fun onReset(items: ArrayList<SalePointTreeItem>) {
            collectionEventQueue.onNext(
                ObservableCollectionEvent3.ResetCollectionEvent(
                    items.map { it.toAndroid() }
                )
            )
        }

        /**
         * Same mapping as onReset, but queued as the async reset event.
         */
        override fun onResetAsync(items: ArrayList<SalePointTreeItem>) {
            collectionEventQueue.onNext(
                ObservableCollectionEvent3.ResetAsyncCollectionEvent(
                    items.map { it.toAndroid() }
                )
            )
        }

        /**
         * No dialog is shown when info or its userMessage is null.
         */
        override fun onSync(info: ErrorInfo?) {
            info?.userMessage?.let { errorMessage ->
                salesPointScreenRouter.showSimpleErrorDialog(errorMessage)
            }
        }
    }
}
