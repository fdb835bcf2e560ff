/*
 * Holds the state of the screen for choosing production areas for a device. It creates a native
 * production-sites collection, picking the factory by the type of the screen arguments. It
 * attaches an inner observer that turns the collection's add, move, remove, replace and reset
 * callbacks into events on the base view model's collectionEventQueue. In return, onItemsChanged
 * gets item lists and refreshes the popup button text, the select-all checkbox and the
 * select-button state through the delegated helpers. User actions (toggle, select all, invert,
 * commit) go straight to the current collection. A search swaps the whole collection: the old
 * observer is detached, a filtered collection is created, and a new observer is attached.
 */
package ru.gardetra.sbis.retail.production_area.view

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
import ru.gardetra.sbis.presto.g.OCObserverTOfProductionSitesItem
import ru.gardetra.sbis.presto.g.PrestoDevicesKkm
import ru.gardetra.sbis.presto.g.PrestoDevicesMFPSPOC
import ru.gardetra.sbis.presto.g.PrestoDevicesPrinter
import ru.gardetra.sbis.presto.g.ProductionSitesItem
import ru.gardetra.sbis.presto.g.ProductionSitesOC
import ru.gardetra.sbis.presto.g.ProductionSitesObserver
import ru.gardetra.sbis.retail.production_area.di.ProductionAreaScope
import ru.gardetra.sbis.retail.production_area.helper.KKMArgs
import ru.gardetra.sbis.retail.production_area.helper.MFPArgs
import ru.gardetra.sbis.retail.production_area.helper.PrinterArgs
import ru.gardetra.sbis.retail.production_area.router.ProductionAreaRouter
import ru.gardetra.sbis.retail.settingscommon.ui.adapter.items.SelectableListMenuItem
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs

/** Модель представления для окна выбора производственной зоны. */
@ProductionAreaScope
class ProductionAreaVM @Inject constructor(
    private val productionAreaRouter: ProductionAreaRouter,
    private val initialArgs: ProductionAreaScreenArgs,
    private val collectionItemsActionsApplier: CollectionItemActionsHelper,
    resourceProvider: ResourceProvider
) : ObservableCollectionListViewModel(),
    ObservableItemsOperationsPopupStringChanger by ObservableItemsOperationsPopupStringChangerImpl(
        collectionItemsActionsApplier, resourceProvider
    ), AllObservableItemsSelectChanger by AllObservableItemsSelectChangerImpl(
    collectionItemsActionsApplier
    ), SelectItemsButtonVisibilityController by SelectItemsButtonVisibilityControllerImpl(
    collectionItemsActionsApplier
    ) {

    /** Сервис работы с коллекцией. */
    private lateinit var productionAreaCollection: ProductionSitesOC

    /**
     * Refreshes every delegated helper from the same item list. The select button's initial items
     * are set only while isSelectButtonItemsInitialed reads false. After that, each list only
     * updates the items the button works with.
     */
    override val onItemsChanged: (items: List<CollectionItem>) -> Unit = { items ->
        actualizeOpenPopupMenuBtnText(items)
        actualizeAllItemsCheckBox(items)
        if(isSelectButtonItemsInitialed.not()){
            setSelectButtonInitialItems(items)
        }
        actualizeItemsForSelectButton(items)
    }

    /**
     * Order matters: the lateinit collection must be assigned before setProductionAreasObserver
     * reads it, otherwise reading the field throws UninitializedPropertyAccessException.
     */
    init {
        createAndSetProductionAreaOC()
        setProductionAreasObserver()
    }


    /**
     * Изменить статус выбранности всех элементов.
     * @param isSelected выбраны ли все элементы?
     */
    private fun changeAllItemsSelectedStatus(isSelected: Boolean) {
        // Passes the current item list and the collection's toggle as the per-item action. The
        // helper decides which items need toggling to reach isSelected.
        collectionItemsActionsApplier.changeAllCheckableItemsCheckStatus(
            items, isSelected, productionAreaCollection::toggle
        )
    }

    /** Создать новый [ProductionSitesOC] и назначить его. */
    private fun createAndSetProductionAreaOC(filter: String = "") {
        // The filter string is passed unchanged to whichever factory is chosen. The default is
        // used at construction, and onSearchInputEvent passes the typed text.
        try {
            // MFPArgs builds the collection from itemID, while KKMArgs and PrinterArgs build it
            // from companyID. Any other argument type reaches error(), which throws
            // IllegalStateException and is caught below together with any IllegalStateException
            // from the factories.
            productionAreaCollection = when (val args = initialArgs) {
                is MFPArgs -> PrestoDevicesMFPSPOC.createProductionSitesOC(args.itemID, filter)
                is KKMArgs -> PrestoDevicesKkm.createProductionSitesOC(args.companyID, filter)
                is PrinterArgs -> PrestoDevicesPrinter.createProductionSitesOC(args.companyID, filter)
                else -> error("Внутренняя ошибка приложения!")
            }
        } catch (error: IllegalStateException) {
            // On failure the field is not reassigned. The user sees the dialog and the screen is
            // asked to close.
            productionAreaRouter.showSimpleErrorDialog("Внутренняя ошибка приложения!")
            productionAreaRouter.close()
        }
    }

    /** Убрать текущую коллекцию. */
    private fun destroyProductionAreasCollection() {
        // Detaching the observer stops the old collection's callbacks from reaching
        // collectionEventQueue. This matters before a new collection replaces it during a search.
        productionAreaCollection.setObserver(null)
    }

    /** Инвертировать выбор всех элементов. */
    private fun revertAllItemsSelectedStatus() {
        // Each checkable item's state is flipped through toggle. For example, two selected items
        // and one unselected item end up as one selected item and two unselected items.
        collectionItemsActionsApplier.revertAllCheckableItemsCheckedStatus(
            items, productionAreaCollection::toggle
        )
    }

    /** Назначить наблюдателя. */
    private fun setProductionAreasObserver() {
        // A fresh inner observer is created on every call. Being inner, it reaches this view
        // model's collectionEventQueue and router.
        productionAreaCollection.setObserver(ProductionAreasObserver())
    }

    /** Закрыть экран выбора производственной зоны. */
    fun close() {
        productionAreaRouter.close()
    }

    /** Закрыть экран выбора производственной зоны с сохранением выбранных элементов. */
    fun commit() {
        // The selection is committed in the collection before the screen is closed, so the chosen
        // areas are stored by the time the router closes the screen.
        productionAreaCollection.commit()
        close()
    }

    /**
     * Detaches the collection's observer before the base class clears its own state, so no late
     * callback pushes events into a cleared queue.
     */
    override fun onCleared() {
        destroyProductionAreasCollection()
        super.onCleared()
    }

    /**
     * Вызвать действие для всплывающего меню.
     * @param menuItem элемент всплывающего меню.
     */
    fun onPopupMenuItemClicked(menuItem: SelectableListMenuItem) {
        // Tags are matched as literal strings, and a tag not listed here does nothing.
        when (menuItem.itemTag) {
            "INVERT" -> revertAllItemsSelectedStatus()
            "PICK_OUT_ALL" -> changeAllItemsSelectedStatus(true)
            "TAKE_OFF_ALL" -> changeAllItemsSelectedStatus(false)
        }
    }

    /**
     * Вызвать поиск производственной зоны по строке.
     * @param searchString строка поиска.
     */
    fun onSearchInputEvent(searchString: String) {
        // Detach, recreate with the filter, then reattach, in this order: the new observer must
        // attach to the new collection, and the old one must stop emitting.
        destroyProductionAreasCollection()
        createAndSetProductionAreaOC(searchString)
        setProductionAreasObserver()
    }

    /**
     * Обработчки нажатия на чекбокс для выбора всех значений коллекции.
     * @param view чекбокс для выбора всех значений коллекции.
     */
    fun onSelectAllItemsCheckboxClicked(view: View) {
        // Reads the checkbox value as it is after the click. CHECKED selects all items, any other
        // value clears the selection, and a view that is not an SbisCheckboxView is ignored.
        if (view is SbisCheckboxView) {
            changeAllItemsSelectedStatus(view.value == SbisCheckboxValue.CHECKED)
        }
    }

    /**
     * Переключить выбор значения с [itemUUID].
     * @param itemUUID идентификатор значения.
     */
    fun toggleCollectionItem(itemUUID: UUID) {
        // Toggles one item by its identifier in the current collection. This is the same toggle
        // that bulk actions pass to the helper.
        productionAreaCollection.toggle(itemUUID)
    }


    /** Наблюдатель за изменениями коллекции производственной зоны. */
    inner class ProductionAreasObserver : ProductionSitesObserver(){
        /**
         * Keeps each native index with its item converted by toAndroid, in callback order. For
         * example, an item reported at index 3 becomes CollectionItemIndexed(3, converted item).
         */
        override fun onAdd(addItems: ArrayList<OCObserverTOfProductionSitesItem>) {
                collectionEventQueue.onNext(
                    ObservableCollectionEvent3.AddCollectionEvent(
                        addItems.map { observerItem ->
                            CollectionItemIndexed(
                                observerItem.index, observerItem.item.toAndroid()
                            )
                        }
                    )
                )
        }

        /**
         * Each native pair becomes a move from index1 to index2. For example, index1 0 and index2
         * 2 yields CollectionIndexChange(0, 2).
         */
        override fun onMove(moveItems: ArrayList<OCObserverI>) {
                collectionEventQueue.onNext(
                    ObservableCollectionEvent3.MoveCollectionEvent(
                        moveItems.map { observerItem ->
                            CollectionIndexChange(
                                observerItem.index1, observerItem.index2
                            )
                        }
                    )

                )
        }

        /**
         * Removed positions are forwarded as the same index list, with no conversion.
         */
        override fun onRemove(removeItems: ArrayList<Int>) {
                collectionEventQueue.onNext(
                    ObservableCollectionEvent3.RemoveCollectionEvent(
                        removeItems
                    )
                )
        }

        /**
         * Replacements are converted exactly like additions: the index is kept and the item is
         * mapped with toAndroid.
         */
        override fun onReplace(replaceItems: ArrayList<OCObserverTOfProductionSitesItem>) {
                collectionEventQueue.onNext(
                    ObservableCollectionEvent3.ReplaceCollectionEvent(
                        replaceItems.map { observerItem ->
                            CollectionItemIndexed(
                                observerItem.index, observerItem.item.toAndroid()
                            )
                        }
                    )
                )
        }

        /**
         * A reset replaces the whole list with the converted items. Positions come from list
         * order, since the callback carries no indexes.
         */
        override fun onReset(newItems: ArrayList<ProductionSitesItem>) {
                collectionEventQueue.onNext(
                    ObservableCollectionEvent3.ResetCollectionEvent(
                        newItems.map { it.toAndroid() }
                    )
                )
        }

        /**
         * Same mapping as onReset, but emitted as the separate ResetAsyncCollectionEvent type, so
         * the base class can tell the two resets apart.
         */
        override fun onResetAsync(newItems: ArrayList<ProductionSitesItem>) {
                collectionEventQueue.onNext(
                    ObservableCollectionEvent3.ResetAsyncCollectionEvent(
                        newItems.map { it.toAndroid() }
                    )
                )
        }

        /**
         * Sync only reports errors. When errorInfo or its userMessage is null, nothing is shown
         * and no event is queued.
         */
        override fun onSync(errorInfo: ErrorInfo?) {
            errorInfo?.userMessage?.let {
                productionAreaRouter.showSimpleErrorDialog(it)
            }
        }

    }
}
