/*
 * Drives the settings screen of a production monitor device card. At construction it loads the
 * card for a known device id, or first creates a device, then copies the card's values into
 * observable fields for data binding. Each field's callback writes user changes back to the card,
 * and the card's change events write their values back into the fields. Sales points come from a
 * separate collection whose observer rebuilds the bound list on every event. Save, delete and the
 * authorization flow run through ApplyOrRemoveMonitorResult, and onCleared releases the
 * subscriptions, the observer and the pending result handle.
 */
package ru.gardetra.sbis.retail.production_monitor.view

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import java.util.UUID
import ru.gardetra.retail.common.addCallback
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.presto_feature.domain.PrestoDevicesCardInteractor
import ru.gardetra.retail.presto_feature.utils.moveItem
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid
import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.common.util.ObservableString
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.presto.g.DishGroupChangedCallback
import ru.gardetra.sbis.presto.g.NoteChangedPrestoDevicesMFPCallback
import ru.gardetra.sbis.presto.g.OCObserverTOfPrestoDevicesMFPSPItem
import ru.gardetra.sbis.presto.g.OrderColumnCountChangedCallback
import ru.gardetra.sbis.presto.g.OrderModeChangedCallback
import ru.gardetra.sbis.presto.g.PrestoDevicesDishGroup
import ru.gardetra.sbis.presto.g.PrestoDevicesMFP
import ru.gardetra.sbis.presto.g.PrestoDevicesMFPSPItem
import ru.gardetra.sbis.presto.g.PrestoDevicesMFPSPOC
import ru.gardetra.sbis.presto.g.PrestoDevicesMFPSPObserver
import ru.gardetra.sbis.presto.g.PrestoDevicesOrderColumnCount
import ru.gardetra.sbis.presto.g.PrestoDevicesOrderMode
import ru.gardetra.sbis.presto.g.PrestoDevicesSoundMode
import ru.gardetra.sbis.presto.g.ShowPhotoChangedCallback
import ru.gardetra.sbis.presto.g.SoundModeChangedCallback
import ru.gardetra.sbis.presto.g.WithAssemblyChangedPrestoDevicesMFPCallback
import ru.gardetra.sbis.retail.devices_cards_common.contract.MonitorCardHost
import ru.gardetra.sbis.retail.monitor_common.R
import ru.gardetra.sbis.retail.monitor_common.enums.AuthorizationStatus
import ru.gardetra.sbis.retail.monitor_common.items.MonitorAsyncOperationType
import ru.gardetra.sbis.retail.monitor_common.items.SalePointVM
import ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem
import ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem.ASSEMBLE_OFF
import ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem.ASSEMBLE_ON
import ru.gardetra.sbis.retail.monitor_common.items.toAndroid
import ru.gardetra.sbis.retail.monitor_common.router.MonitorRouter
import ru.gardetra.sbis.retail.production_monitor.items.CookPhotoMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.CookPhotoMenuItem.PHOTO_OFF
import ru.gardetra.sbis.retail.production_monitor.items.CookPhotoMenuItem.PHOTO_ON
import ru.gardetra.sbis.retail.production_monitor.items.DishStatusMenuModel
import ru.gardetra.sbis.retail.production_monitor.items.DishStatusWithState
import ru.gardetra.sbis.retail.production_monitor.items.GroupingMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.NotificationsMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.OrderColumnMenuModel
import ru.gardetra.sbis.retail.production_monitor.items.SortingMenuItem
import ru.gardetra.sbis.retail.production_monitor.items.toAndroid
import ru.gardetra.sbis.retail.production_monitor.items.toController
import ru.gardetra.sbis.retail.production_monitor.model.MonitorForProductionCardWrapper
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller

/**
 * A null deviceId means a new device: getMonitorCardSingle creates it from deviceType and
 * workplaceId and stores the returned id. In that case deviceType must be non-null.
 * isRemoveDeviceButtonVisible is computed once from the initial deviceId, so it stays false for a
 * newly created device.
 */
class ProductionMonitorVM @Inject constructor(
    private val workplaceId: Int,
    @Named("KEY_DEVICE_ID") private var deviceId: UUID?,
    @Named("KEY_DEVICE_TYPE") private val deviceType: UUID?,
    private val monitorRouter: MonitorRouter,
    private val devicesCardInteractor: PrestoDevicesCardInteractor,
    @Named("KEY_AUTH_DIALOG_RESULT") private val authDialogRequestKey: String,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), MonitorCardHost {

    /**
     * Лейбл названия монитора.
     */
    val deviceName = ObservableString().apply {
        // Runs on every name change, including sets from applyMonitorCard and from the card's
        // noteChanged event. The card is written only when the text differs from its note, so
        // echoes from the card are not written back. It also clears the blank-name error raised by
        // isFieldsValid.
        addCallback {
            applyDeviceNameIfNeeded()
            deviceNameFieldError.set(false)
        }
    }

    /**
     * Флаг ошибки заполнения поля названия монитора.
     */
    val deviceNameFieldError = ObservableBoolean()

    /**
     * Лейбл с картинкой монитора.
     */
    val deviceImage = ObservableString()

    /**
     * Наблюдаемый список торговых точек данного МФП.
     */
    val salesPointsObservableField = ObservableField(emptyList<SalePointVM>())

    /**
     * Выбранный режим работы монитора.
     */
    val selectedScreenModeMenuItem = ObservableField<ScreenModeMenuItem>().apply {
        // Each selection field below pushes its value to the card through an apply method. Before
        // the card is loaded, monitorCardInfo is null and those methods do nothing. Values set in
        // applyMonitorCard are written back into the same card.
        addCallback(::applySelectedScreenMode)
    }

    /**
     * Выбранный вариант работы с фото блюда.
     */
    val selectedPhotoMenuItem = ObservableField<CookPhotoMenuItem>().apply {
        addCallback(::applySelectedPhotoMode)
    }

    /**
     * Выбранный вариант уведомления о новом заказе.
     */
    val selectedNotificationMenuItem = ObservableField<NotificationsMenuItem>().apply {
        addCallback(::applySelectedNotificationMode)
    }

    /**
     * Режим отображения позиций заказа.
     */
    val selectedGroupingMenuItem = ObservableField<GroupingMenuItem>().apply {
        addCallback(::applySelectedGroupingMode)
    }

    /**
     * Выбранный режим сортировки в ленте заказов.
     */
    val selectedSortingMenuItem = ObservableField<SortingMenuItem>().apply {
        addCallback(::applySelectedSortingMode)
    }

    /**
     * Флаг видимости режима верстки заказа.
     */
    val isOrderColumnOptionVisible =
        object : ObservableBoolean(selectedGroupingMenuItem) {
            // get() has a side effect. Whenever the flag is read and grouping is not by order, it
            // resets the column choice to TWO_COLUMN. Through applyOrderColumnMode, that also
            // resets the card's column count. The reset only happens when something reads the
            // flag, and the flag is re-read on each grouping change.
            override fun get(): Boolean =
                (selectedGroupingMenuItem.get() == GroupingMenuItem.GROUPING_BY_ORDER)
                    .also { groupingOrderIsSelected ->
                        if (!groupingOrderIsSelected) {
                            selectedOrderColumnItem.set(OrderColumnMenuModel.TWO_COLUMN)
                        }
                    }
        }

    /**
     * Выбранный режим верстки заказа.
     */
    val selectedOrderColumnItem = ObservableField(OrderColumnMenuModel.TWO_COLUMN)
        .apply {
            // TWO_COLUMN is the default until applyMonitorCard sets the card's own value.
            addCallback(::applyOrderColumnMode)
        }

    /**
     * Событие для открытия меню выбора количества верстки заказа.
     */
    val showOrderColumnMenuEvent: SingleLiveEvent<OrderColumnMenuModel> = SingleLiveEvent()

    /**
     * Колбэк нажатия на меню выбора режима верстки заказа.
     */
    val onOrderColumnMenuClicked: (View) -> Unit = {
        showOrderColumnMenuEvent.value = selectedOrderColumnItem.get()
    }

    /**
     * Поле наблюдаемых статусов блюд.
     */
    val dishStatusMenuItems: ObservableField<List<DishStatusWithState>> = ObservableField<List<DishStatusWithState>>()
        .apply {
            // Converts the statuses with toController and stores them on the card. The menu opened
            // by onDishStatusMenuClicked shows a copy patched for the grouping mode, while this
            // field keeps the unpatched list. The menu's result is merged back in
            // onDishStatusesChanged.
            addCallback(::applyDishStatuses)
        }

    /**
     * Колбэк нажатия на меню выбора статуса блюда.
     */
    val onDishStatusMenuClicked: (View) -> Unit = {
        showDishStatusMenuEvent.value =
            dishStatusMenuItems.get()?.let(::patchDishMenuOptionsByGroupingMenuValueIfNeeded)
    }

    /**
     * Событие для открытия меню выбора статуса блюда.
     */
    val showDishStatusMenuEvent: SingleLiveEvent<List<DishStatusWithState>> = SingleLiveEvent()

    /**
     * Флаг видимости кнопки удаления монитора.
     */
    val isRemoveDeviceButtonVisible: Boolean = (deviceId != null)

    /**
     * Состояние авторизации.
     */
    val authorizationStatus = ObservableField(AuthorizationStatus.NOT_AUTHORIZED)

    /**
     * Лейбл для кнопки ввода кода авторизации.
     */
    val authorizationBtnText = object : ObservableString(authorizationStatus) {
        // Recomputed on every authorizationStatus change. The text is empty only when the status
        // is null.
        override fun get(): String = authorizationStatus.get()
            ?.let {
                when (it) {
                    AuthorizationStatus.AUTHORIZED -> R.string.monitor_common_btn_authorization_code_new
                    AuthorizationStatus.NOT_AUTHORIZED -> R.string.monitor_common_btn_authorization_code
                }
            }
            ?.let(resourceProvider::getString)
            .orEmpty()
    }

    /**
     * Флаг видимости иконки успешной авторизации.
     */
    val isSuccessAuthorizationStatusIconVisible =
        object : ObservableBoolean(authorizationStatus) {
            // Becomes true only after onFragmentResult sets AUTHORIZED.
            override fun get(): Boolean = authorizationStatus.get() == AuthorizationStatus.AUTHORIZED
        }

    /**
     * Коллбэк нажатия на кнопку удаления монитора.
     */
    val onRemoveDeviceClicked: (View) -> Unit = {
        monitorRouter.showRemoveDeviceDialog(this.deviceName.get())
    }

    /**
     * Коллбэк нажатия на кнопку применения изменений.
     */
    val onApplyChangesClicked: (View) -> Unit = {
        applyChanges(operation = MonitorAsyncOperationType.SAVE)
    }

    /**
     * Событие ошибки добавления точек продаж без подразделений.
     */
    val salesPointValidationError: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * Null until getMonitorCardSingle succeeds, so saving, deleting and all apply methods are
     * no-ops before then.
     */
    private var monitorCardInfo: PrestoDevicesMFP? = null

    /**
     * Handles from the card's change events, disabled in onCleared.
     */
    private val monitorCardSubscriptions: ArrayList<Subscription> = arrayListOf()

    /**
     * Source of the sales point events handled by SalesPointObserver. Its observer is detached in
     * onCleared.
     */
    private var salesPointCollection: PrestoDevicesMFPSPOC? = null

    /**
     * Handle of the latest save or delete. It is disposed before a new operation starts and in
     * onCleared.
     */
    private var saveOrRemoveResultModel: AsyncResult? = null

    init {
        // Loading begins as soon as the view model is built. wrapInProgressEvents drives the
        // loading state, and failures go to the router.
        compositeDisposable += getMonitorCardSingle()
            .wrapInProgressEvents()
            .subscribe(
                ::applyMonitorCard,
                monitorRouter::handleSimpleError,
            )
    }

    private fun applyChanges(operation: MonitorAsyncOperationType) {
        // Validation runs first. On failure nothing is saved, and the error markers are raised
        // instead.
        if (!isFieldsValid()) {
            return
        }
        // Clicks while a save or delete is running are ignored, as are clicks before the card has
        // loaded.
        if (!isLoading.get()) {
            val card = monitorCardInfo ?: return
            showLoading()
            // The previous handle is disposed before the new one replaces it, so only one pending
            // result is held.
            destroySaveOrRemoveResultModel()
            // The operation type travels with the callback so that onDone knows whether to close
            // the screen or open the authorization dialog.
            saveOrRemoveResultModel = card.saveAsync(ApplyOrRemoveMonitorResult(operation))
        }
    }

    private fun applyDeviceNameIfNeeded() {
        val nameFromDevice: String = monitorCardInfo?.note.orEmpty()
        val newDeviceName = deviceName.get()
        if (nameFromDevice != newDeviceName) {
            monitorCardInfo?.note = newDeviceName
        }
    }

    private fun applyDishStatuses() {
        dishStatusMenuItems.get()
            ?.map(DishStatusWithState::toController)
            ?.asArrayList()
            ?.let { dishStatuses ->
                monitorCardInfo?.dishStatuses = dishStatuses
            }
    }

    /**
     * The card is stored first so the field callbacks fired by the sets below write into this
     * card. The fields are then filled, and the change subscriptions are added last.
     */
    private fun applyMonitorCard(monitorCardInfo: PrestoDevicesMFP) {
        this.monitorCardInfo = monitorCardInfo
        // If no collection is returned, the sales point list stays empty.
        salesPointCollection = monitorCardInfo.createSalesPointsOC()?.also { it.setObserver(SalesPointObserver()) }

        deviceName.set(monitorCardInfo.note)
        deviceImage.set(monitorCardInfo.staticData.imageUrl)
        selectedScreenModeMenuItem.set(getScreenModeMenuItem(monitorCardInfo))
        selectedPhotoMenuItem.set(getCookPhotoMenuItem(monitorCardInfo))
        selectedNotificationMenuItem.set(monitorCardInfo.soundMode.toAndroid())
        selectedGroupingMenuItem.set(monitorCardInfo.dishGroup.toAndroid())
        selectedSortingMenuItem.set(monitorCardInfo.orderMode.toAndroid())
        selectedOrderColumnItem.set(monitorCardInfo.orderColumnCount.toAndroid())

        // Controller statuses are mapped to menu items. The field's callback then writes the
        // converted list back to the card.
        dishStatusMenuItems.set(
            monitorCardInfo.dishStatuses.map { it.toAndroid() }
        )

        // Changes made on the card side are mirrored into the fields. Each set fires that field's
        // callback, which writes the same value to the card again.
        monitorCardSubscriptions += monitorCardInfo.noteChanged().subscribe(
            object : NoteChangedPrestoDevicesMFPCallback() {
                override fun onEvent(value: String) = deviceName.set(value)
            }
        )

        monitorCardSubscriptions += monitorCardInfo.withAssemblyChanged().subscribe(
            object : WithAssemblyChangedPrestoDevicesMFPCallback() {
                override fun onEvent(value: Boolean) =
                    selectedScreenModeMenuItem.set(if (value) ASSEMBLE_ON else ASSEMBLE_OFF)
            }
        )

        monitorCardSubscriptions += monitorCardInfo.showPhotoChanged().subscribe(
            object : ShowPhotoChangedCallback() {
                override fun onEvent(value: Boolean) =
                    selectedPhotoMenuItem.set(if (value) PHOTO_ON else PHOTO_OFF)
            }
        )

        monitorCardSubscriptions += monitorCardInfo.soundModeChanged().subscribe(
            object : SoundModeChangedCallback() {
                override fun onEvent(value: PrestoDevicesSoundMode) =
                    selectedNotificationMenuItem.set(value.toAndroid())
            }
        )

        monitorCardSubscriptions += monitorCardInfo.dishGroupChanged().subscribe(
            object : DishGroupChangedCallback() {
                override fun onEvent(value: PrestoDevicesDishGroup) =
                    selectedGroupingMenuItem.set(value.toAndroid())
            }
        )

        monitorCardSubscriptions += monitorCardInfo.orderModeChanged().subscribe(
            object : OrderModeChangedCallback() {
                override fun onEvent(value: PrestoDevicesOrderMode) =
                    selectedSortingMenuItem.set(value.toAndroid())
            }
        )

        monitorCardSubscriptions += monitorCardInfo.orderColumnCountChanged().subscribe(
            object : OrderColumnCountChangedCallback() {
                override fun onEvent(value: PrestoDevicesOrderColumnCount) =
                    selectedOrderColumnItem.set(value.toAndroid())
            }
        )
    }

    private fun applyOrderColumnMode() {
        selectedOrderColumnItem.get()
            ?.toController()
            ?.let { orderColumnCount ->
                monitorCardInfo?.orderColumnCount = orderColumnCount
            }
    }

    private fun applySelectedGroupingMode() {
        selectedGroupingMenuItem.get()
            ?.toController()
            ?.let { dishGroup ->
                monitorCardInfo?.dishGroup = dishGroup
            }
        // Any grouping change clears the check on COLLECTED. The menu patch only offers that
        // status when grouping by order.
        removeSelectedFlagOnCollectedDishStatusIfNeeded()
    }

    private fun applySelectedNotificationMode() {
        selectedNotificationMenuItem.get()
            ?.toController()
            ?.let { soundMode ->
                monitorCardInfo?.soundMode = soundMode
            }
    }

    private fun applySelectedPhotoMode() {
        // Both PHOTO_OFF and null map to false.
        monitorCardInfo?.showPhoto = (selectedPhotoMenuItem.get() == PHOTO_ON)
    }

    private fun applySelectedScreenMode() {
        // Both ASSEMBLE_OFF and null map to false.
        monitorCardInfo?.withAssembly = (selectedScreenModeMenuItem.get() == ASSEMBLE_ON)
    }

    private fun applySelectedSortingMode() {
        selectedSortingMenuItem.get()
            ?.toController()
            ?.let { orderMode ->
                monitorCardInfo?.orderMode = orderMode
            }
    }

    private fun destroySalesPointCollection() {
        salesPointCollection?.setObserver(null)
        salesPointCollection = null
    }

    private fun destroySaveOrRemoveResultModel() {
        saveOrRemoveResultModel?.dispose()
        saveOrRemoveResultModel = null
    }

    /**
     * Из сохраненных данных МФП приложения вытаскиваем выбранный режим отображения фото блюда
     */
    private fun getCookPhotoMenuItem(mfp: PrestoDevicesMFP): CookPhotoMenuItem =
        if (mfp.showPhoto) PHOTO_ON else PHOTO_OFF

    /**
     * For a known device, the card is loaded by id. Otherwise the device is created and its id
     * stored, which onSalesPointScreenClicked needs; then the card is loaded. If both ids are
     * null, deviceType!! throws and the init subscriber reports the error.
     */
    private fun getMonitorCardSingle(): Single<PrestoDevicesMFP> =
        deviceId
            ?.let(devicesCardInteractor::getProductionMonitorCard)
            ?: devicesCardInteractor
                .createDevice(deviceType!!, workplaceId)
                .doAfterSuccess { deviceId = it }
                .flatMap(devicesCardInteractor::getProductionMonitorCard)

    private fun getSalesPoints(): List<SalePointVM> =
        salesPointsObservableField.get().orEmpty()

    /**
     * Из сохраненных данных МФП приложения вытаскиваем выбранный режим работы монитора
     */
    private fun getScreenModeMenuItem(mfp: PrestoDevicesMFP): ScreenModeMenuItem =
        if (mfp.withAssembly) ASSEMBLE_ON else ASSEMBLE_OFF

    /**
     * Ищет позицию "Готов" в списке.
     * Вставляет позицию "Забран" перед позицией "Готов".
     * @return новый список статусов блюд; если не удалось найти позицию "Готов", содержимое списка не изменится.
     */
    private fun insertCollectedItem(items: List<DishStatusWithState>): List<DishStatusWithState> =
        items.toMutableList().apply {
            // Example: [A, READY, B] gives [A, COLLECTED (unchecked), READY, B]. Without READY,
            // the copy is returned unchanged.
            indexOfFirst { it.dishStatus == DishStatusMenuModel.READY }
                .takeUnless { it == -1 }
                ?.let { indexOfReady ->
                    add(
                        indexOfReady,
                        DishStatusWithState(isChecked = false, dishStatus = DishStatusMenuModel.COLLECTED)
                    )
                }
        }

    /**
     * Checks run in order. A blank name flags the name field and stops. Next, the first sales
     * point whose attached production area number is 0 is reported by its index. Points with null
     * info pass.
     */
    private fun isFieldsValid(): Boolean {
        if (deviceName.get().isBlank()) {
            deviceNameFieldError.set(true)
            return false
        }

        val unapprovedSalePoint = getSalesPoints().indexOfFirst {
            it.attachedProductionAreasInfo?.number == 0
        }

        if (getSalesPoints().isNotEmpty() && unapprovedSalePoint != -1) {
            // Example: numbers [2, 0, 0] report index 1.
            salesPointValidationError.value = unapprovedSalePoint
            return false
        }
        return true
    }

    /**
     * Вносит изменения в список статусов блюд в зависимости от текущего режима группировки.
     */
    private fun patchDishMenuOptionsByGroupingMenuValueIfNeeded(
        dishStatuses: List<DishStatusWithState>,
    ): List<DishStatusWithState> {
        // Grouping by order wants COLLECTED present, and every other mode wants it absent. The
        // list is copied only when it doesn't match.
        val isGroupingByOrder = selectedGroupingMenuItem.get() == GroupingMenuItem.GROUPING_BY_ORDER
        val isCollectedListContainItemAlready = dishStatuses.any { it.dishStatus == DishStatusMenuModel.COLLECTED }
        return when {
            isGroupingByOrder && !isCollectedListContainItemAlready ->
                insertCollectedItem(dishStatuses)

            !isGroupingByOrder && isCollectedListContainItemAlready ->
                removeCollectedItem(dishStatuses)

            else -> dishStatuses
        }
    }

    /**
     * Удаляет статус "Забран" из списка, если он будет найден.
     */
    private fun removeCollectedItem(items: List<DishStatusWithState>): List<DishStatusWithState> =
        items.toMutableList().apply {
            // Only the first COLLECTED entry is removed.
            indexOfFirst { it.dishStatus == DishStatusMenuModel.COLLECTED }
                .takeUnless { it == -1 }
                ?.let(::removeAt)
        }

    /**
     * Uses the same guard as applyChanges but skips validation. It is reached from onContentAction
     * after the user confirms removal.
     */
    private fun removeDevice() {
        if (!isLoading.get()) {
            val card = monitorCardInfo ?: return
            showLoading()
            destroySaveOrRemoveResultModel()
            saveOrRemoveResultModel =
                card.deleteAsync(ApplyOrRemoveMonitorResult(MonitorAsyncOperationType.DELETE))
        }
    }

    /**
     * Снимает отметку со статуса забранного блюда, если она проставлена.
     */
    private fun removeSelectedFlagOnCollectedDishStatusIfNeeded() {
        // Returns early when there is no list, no COLLECTED entry, or it is already unchecked.
        // This way set fires the callback only when something changes.
        val currentStatuses = dishStatusMenuItems.get() ?: return
        val currentCollectedStatus = currentStatuses.firstOrNull { it.dishStatus == DishStatusMenuModel.COLLECTED }
            ?: return
        if (!currentCollectedStatus.isChecked) {
            return
        }
        val newStatuses = currentStatuses.map { item ->
            val isCollected = item.dishStatus == DishStatusMenuModel.COLLECTED
            if (isCollected) {
                item.copy(isChecked = false)
            } else {
                // Other entries are copied too, so the new list holds only new objects.
                item.copy()
            }
        }
        dishStatusMenuItems.set(newStatuses)
    }

    private fun setSalesPoints(items: List<SalePointVM>) {
        salesPointsObservableField.set(items)
    }

    /**
     * Закрывает экран.
     */
    fun closeScreen() {
        monitorRouter.close()
    }

    /**
     * Card subscriptions are disabled, the sales point observer is detached and the pending result
     * is disposed, all before base cleanup.
     */
    override fun onCleared() {
        monitorCardSubscriptions.forEach { it.disable() }
        destroySalesPointCollection()
        destroySaveOrRemoveResultModel()
        super.onCleared()
    }

    /**
     * Прослушиваем выбранный вариант и задаем его в число столбиков конфигурации верстки заказа.
     * @param orderMode выбранный вариант конфигурации.
     */
    fun onColumnOrderSelected(orderMode: OrderColumnMenuModel) {
        selectedOrderColumnItem.set(orderMode)
    }

    /**
     * Returns true only for the confirm-remove action, after starting deletion.
     */
    fun onContentAction(actionId: String): Boolean =
        (actionId == "ACTION_CONFIRM_REMOVE_DEVICE").also { actionIsHandled ->
            if (actionIsHandled) {
                removeDevice()
            }
        }

    /**
     * Прослушиваем изменение значений в списке статусов блюд и задаем эти изменения в список статусов блюд.
     * @param newDishStatuses список вариантов отображения статусов блюд.
     */
    fun onDishStatusesChanged(newDishStatuses: List<DishStatusWithState>) {
        val currentDishStatuses = dishStatusMenuItems.get() ?: return
        // Keeps the current list's entries and order. isChecked is taken from the entry with the
        // same status in newDishStatuses. Entries present only in the new list are dropped.
        val newMenuItems = currentDishStatuses.mapNotNull { item ->
            newDishStatuses
                .firstOrNull { it.dishStatus == item.dishStatus }
                ?.let { item.copy(isChecked = it.isChecked) }
                ?: item.copy()
        }
        dishStatusMenuItems.set(newMenuItems)
    }

    fun onEnterAuthorizationCodeBtnClicked() {
        // An unloaded card or one not in saved state is saved first with
        // SAVE_BY_AUTHORIZATION_BTN. onDone then opens the dialog.
        if (monitorCardInfo?.isInSavedState != true) {
            applyChanges(MonitorAsyncOperationType.SAVE_BY_AUTHORIZATION_BTN)
        } else {
            monitorRouter.showAuthorizationDialog()
        }
    }

    fun onFragmentResult(key: String, bundle: Bundle) {
        // key is not used. Only a true value stored under authDialogRequestKey switches to
        // AUTHORIZED, and a false or missing value leaves the status as it is.
        bundle
            .getBoolean(authDialogRequestKey, false)
            .takeIf { it }
            ?.let {
                authorizationStatus.set(AuthorizationStatus.AUTHORIZED)
            }
    }

    /**
     * Обработчик нажатия на "точки продаж".
     */
    fun onSalesPointScreenClicked() {
        // Does nothing until a device id is known. For a new device, the id is set after creation
        // succeeds.
        deviceId?.let { monitorRouter.showSalesPointFragment(it, SalesPointsScreenCaller.MONITOR_FOR_PRODUCTITON) }
    }

    /**
     * Открываем экран сопоставления подразделений.
     * @param salePointID - идентификатор точки продаж.
     */
    fun openProductionAreasScreen(salePointID: String) {
        monitorRouter.openProductionAreasScreen(salePointID)
    }

    /**
     * Удаляет выбранную торговую точку из монитора.
     * @param id - идентификатор удаляемой торговой точки.
     */
    fun removeSalePoint(id: String) {
        salesPointCollection?.remove(id)
    }

    /**
     * A new wrapper is built on every call. It is null before the card loads.
     */
    override fun getMonitorCard(): MonitorForProductionCardWrapper? = monitorCardInfo?.let(::MonitorForProductionCardWrapper)

    /**
     * Receives the result of one save or delete and reacts according to the operation it was
     * created for.
     */
    inner class ApplyOrRemoveMonitorResult(
        val operation: MonitorAsyncOperationType,
    ) :
        AsyncResultCallBackVoid() {

        override fun onDone() {
            hideLoading()
            // SAVE and DELETE close the screen, and the authorization-button save opens the
            // dialog.
            when (operation) {
                MonitorAsyncOperationType.SAVE,
                MonitorAsyncOperationType.DELETE -> monitorRouter.closeOnSuccess()
                MonitorAsyncOperationType.SAVE_BY_AUTHORIZATION_BTN -> monitorRouter.showAuthorizationDialog()
                else -> {
                    // do nothing
                }
            }
        }

        override fun onError(code: Int, message: String?) {
            // The card and the result handle are left in place, so the user can try again.
            hideLoading()
            monitorRouter.showSimpleErrorDialog(message)
        }
    }

    inner class SalesPointObserver : PrestoDevicesMFPSPObserver() {

        /**
         * Each event edits a copy of the bound list and then sets the whole list, so the field
         * notifies its listeners.
         */
        private fun getItems(): MutableList<SalePointVM> = this@ProductionMonitorVM.getSalesPoints().toMutableList()

        /**
         * Each item gets actions routed back to the view model. Removal asks the collection to
         * delete the item, and the deletion arrives back through onRemove.
         */
        private fun PrestoDevicesMFPSPItem.toSalePointVm(): SalePointVM {
            return this.toAndroid().also { vm ->
                vm.setOnProductionAreaHintClickedAction {
                    this@ProductionMonitorVM.openProductionAreasScreen(vm.id)
                }
                vm.setOnSalePointRemoveClickedAction {
                    this@ProductionMonitorVM.removeSalePoint(it)
                }
            }
        }

        /**
         * Insertions are applied in the given order at their indexes. Example: [a, b] with x added
         * at 1 gives [a, x, b].
         */
        override fun onAdd(added: ArrayList<OCObserverTOfPrestoDevicesMFPSPItem>) =
            getItems().let { items ->
                added.forEach { item ->
                    items.add(index = item.index, element = item.item.toSalePointVm())
                }
                setSalesPoints(items)
            }

        /**
         * Moves are applied one after another with moveItem, each on the result of the previous
         * one.
         */
        override fun onMove(moved: ArrayList<OCObserverI>) =
            getItems().let { items ->
                moved.asSequence().map { it.index1 to it.index2 }.forEach { (from, to) -> moveItem(from, to, items) }
                setSalesPoints(items)
            }

        /**
         * Each removal shifts later positions. Example: [a, b, c] with indexes [0, 1] removes a,
         * then c, leaving [b].
         */
        override fun onRemove(indexes: ArrayList<Int>) =
            getItems().let { items ->
                indexes.forEach(items::removeAt)
                setSalesPoints(items)
            }

        override fun onReplace(replaced: ArrayList<OCObserverTOfPrestoDevicesMFPSPItem>) =
            getItems().let { items ->
                replaced.forEach { item ->
                    items.removeAt(index = item.index)
                    // Replacement removes the old item and inserts the new one at the same index,
                    // so the size is unchanged.
                    items.add(index = item.index, element = item.item.toSalePointVm())
                }
                setSalesPoints(items)
            }

        /**
         * Reset replaces the whole list with freshly built items.
         */
        override fun onReset(items: ArrayList<PrestoDevicesMFPSPItem>) =
            this@ProductionMonitorVM.setSalesPoints(items.map { it.toSalePointVm() })

        override fun onResetAsync(items: ArrayList<PrestoDevicesMFPSPItem>) =
            this@ProductionMonitorVM.setSalesPoints(items.map { it.toSalePointVm() })

        /**
         * Only a user message is shown. A null info or message does nothing.
         */
        override fun onSync(info: ErrorInfo?) =
            info?.userMessage?.let(monitorRouter::showSimpleErrorDialog) ?: Unit
    }
}
