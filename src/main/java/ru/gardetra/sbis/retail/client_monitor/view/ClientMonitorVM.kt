package ru.gardetra.sbis.retail.client_monitor.view

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.retail.common.addCallback
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.presto_feature.domain.PrestoDevicesCardInteractor
import ru.gardetra.retail.presto_feature.utils.moveItem
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid
import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ObservableString
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.presto.g.NoteChangedPrestoDevicesMFCCallback
import ru.gardetra.sbis.presto.g.OCObserverTOfPrestoDevicesMFCSPItem
import ru.gardetra.sbis.presto.g.PrestoDevicesMFC
import ru.gardetra.sbis.presto.g.PrestoDevicesMFCSPItem
import ru.gardetra.sbis.presto.g.PrestoDevicesMFCSPOC
import ru.gardetra.sbis.presto.g.PrestoDevicesMFCSPObserver
import ru.gardetra.sbis.presto.g.PrestoDevicesScreenOrientation
import ru.gardetra.sbis.presto.g.ScreenOrientationChangedCallback
import ru.gardetra.sbis.presto.g.WithAssemblyChangedPrestoDevicesMFCCallback
import ru.gardetra.sbis.retail.client_monitor.items.ScreenOrientationMenuItem
import ru.gardetra.sbis.retail.client_monitor.items.toAndroid
import ru.gardetra.sbis.retail.client_monitor.items.toController
import ru.gardetra.sbis.retail.client_monitor.model.MonitorForClientCardWrapper
import ru.gardetra.sbis.retail.devices_cards_common.contract.MonitorCardHost
import ru.gardetra.sbis.retail.monitor_common.R
import ru.gardetra.sbis.retail.monitor_common.enums.AuthorizationStatus
import ru.gardetra.sbis.retail.monitor_common.items.MonitorAsyncOperationType
import ru.gardetra.sbis.retail.monitor_common.items.SalePointVM
import ru.gardetra.sbis.retail.monitor_common.items.toAndroid
import ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem
import ru.gardetra.sbis.retail.monitor_common.router.MonitorRouter
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller

class ClientMonitorVM @Inject constructor(

    private val workplaceId: Int, // Ид рабочего места

    @param:Named("KEY_DEVICE_ID")
    private var deviceId: UUID?, // Ид устройства. Может быть null если экран вызван для добавления нового

    @param:Named("KEY_DEVICE_TYPE")
    private val deviceType: UUID?, // Тип устройства. Заполнен при создании нового устройства либо пустой если обновляем существующее

    private val monitorRouter: MonitorRouter,

    private val devicesCardInteractor: PrestoDevicesCardInteractor,

    @param:Named("KEY_AUTH_DIALOG_RESULT")
    private val authDialogRequestKey: String,

    private val resourceProvider: ResourceProvider

) : BaseViewModel(), MonitorCardHost {

    private var monitorCardInfo: PrestoDevicesMFC? = null // Данные об устройстве. Структура содержит в том числе списки торговых точек.
    private var salesPointCollection: PrestoDevicesMFCSPOC? = null // Торговые точки.
    private var saveOrRemoveResultModel: AsyncResult? = null // Асинхронно выполняемые операции, связанные с изменением полей или удалением устройства.

    /**
     * Название устройства (с панели "Информация")
     */
    val deviceName: ObservableString = ObservableString().apply {
        // Runs on every change, including values that come from the card itself. A blank name is
        // flagged only by isFieldsValid, and any later edit clears the flag.
        addCallback {
            // При каждом изменения названия устройства, автоматически применяем новое название
            applyDeviceNameIfNeeded()
            // Убираем ошибку поля после ввода
            deviceNameFieldError.set(false)
        }
    }

    // [true] если поле deviceName пустое при сохранении изменений
    /**
     * Состояние ошибки поля deviceName (с панели "Информация")
     */
    val deviceNameFieldError = ObservableBoolean()

    // URL изображения устройства (с панели "Информация")
    val deviceImage = ObservableString()

    // Коллекция точек продажи сохраненных за устройством, используется для оповещения UI (с панели "Точки продаж")
    val salesPointsObservableField = ObservableField(listOf<SalePointVM>())

    // Выбранный пункт в главном меню (с панели "Режим работы")
    val selectedScreenModeMenuItem: ObservableField<ScreenModeMenuItem> = ObservableField<ScreenModeMenuItem>().apply {
        // При каждом изменения выбранного состояния, автоматически применяем выбранное состоянии
        addCallback(this@ClientMonitorVM::applySelectedScreenMode)
    }

    // Выбранный пункт в меню ориентации (с панели "Режим работы")
    val selectedOrientationMenuItem: ObservableField<ScreenOrientationMenuItem> = ObservableField<ScreenOrientationMenuItem>().apply {
        // При каждом изменения ориентации, автоматически применяем выбранную ориентацию
        addCallback(this@ClientMonitorVM::applySelectedOrientationMode)
    }

    /**
     * Нажатие кнопки сохранения изменений
     */
    val onApplyChangesClicked: (View) -> Unit = {
        applyChanges(MonitorAsyncOperationType.SAVE)
    }

    /**
     * Видимость кнопки удаления устройства (у нового устройства отсутствует id)
     */
    val isRemoveDeviceButtonVisible = deviceId != null

    /**
     * Статус авторизации устройства
     */
    val authorizationStatus = ObservableField(AuthorizationStatus.NOT_AUTHORIZED)

    // Текст, показываемый на кнопке при текущем {@link #authorizationStatus}.
    val authorizationBtnText = object : ObservableString(authorizationStatus) {
        // Declared with authorizationStatus as a dependency, so changes to the status notify
        // bindings of this text. A null status gives an empty string.
        override fun get(): String {
            val status = authorizationStatus.get()
            return when (status) {
                AuthorizationStatus.AUTHORIZED -> resourceProvider.getString(R.string.monitor_common_btn_authorization_code_new)
                AuthorizationStatus.NOT_AUTHORIZED -> resourceProvider.getString(R.string.monitor_common_btn_authorization_code)
                null -> {
                    ""
                }
            } ?: ""
        }
    }

    // Показывать ли иконку успеха в соответствии со статусом авторизации.
    val isSuccessAuthorizationStatusIconVisible = object : ObservableBoolean(authorizationStatus) {
        override fun get(): Boolean {
            return authorizationStatus.get() == AuthorizationStatus.AUTHORIZED
        }
    }

    /**
     * Нажатие кнопки удаления устройства
     */
    val onRemoveDeviceClicked: (View) -> Unit = { _: View ->
        monitorRouter.showRemoveDeviceDialog(deviceName.get())
    }

    /**
     * Filled once from applyMonitorCard and disabled in onCleared, so card events stop reaching
     * this VM after it is cleared.
     */
    private val monitorCardSubscriptions: MutableList<Subscription> = ArrayList()

    /**
     * Loading starts during construction. Wrapping the Single in progress events drives the
     * loading state while the card is fetched or created.
     */
    init {
        compositeDisposable += getMonitorCardSingle()
            .wrapInProgressEvents()
            .subscribe(
                { monitorCardInfo -> applyMonitorCard(monitorCardInfo) },
                { monitorRouter.handleSimpleError(it) }
            )
    }

    /**
     * Возвращает данные о конфигурации устройства
     */
    override fun getMonitorCard(): MonitorForClientCardWrapper? = monitorCardInfo?.let(::MonitorForClientCardWrapper)

    /**
     * Применяет все несохраненные изменения
     */
    private fun applyChanges(type: MonitorAsyncOperationType) {
        // Validation runs before the loading check, so a blank name is flagged even while a
        // request is in flight.
        if (!isFieldsValid()) return

        // Only one save or delete can run at a time. ApplyOrRemoveMonitorResult clears the flag in
        // both onDone and onError.
        if (isLoading.get()) return
        if (monitorCardInfo == null) return

        isLoading.set(true)

        // Any earlier AsyncResult is disposed before it is replaced, so only the latest operation
        // keeps a live handle.
        destroySaveOrRemoveResultModel()
        saveOrRemoveResultModel = monitorCardInfo?.saveAsync(ApplyOrRemoveMonitorResult(type))
    }

    /**
     * Применяет имя устройства, если пользователь ввел новое значение
     */
    private fun applyDeviceNameIfNeeded() {
        val actualDeviceName = deviceName.get()
        // A missing note or a card that is not yet loaded counts as an empty name. Writing to a
        // null card on the next line does nothing.
        val currentName = monitorCardInfo?.note ?: ""

        // noteChanged writes the note back into deviceName, which calls this method again.
        // Skipping equal values stops that echo from writing the same note back to the card.
        if (currentName == actualDeviceName) return

        monitorCardInfo?.note = actualDeviceName
    }

    /**
     * Заполняет поля данными переданными в конфигурации устройства
     */
    private fun applyMonitorCard(monitorCardInfo: PrestoDevicesMFC) {
        // The card must be stored before the fields below are set. Each set() fires an apply*
        // callback, and those callbacks write into monitorCardInfo and do nothing while it is
        // null.
        this.monitorCardInfo = monitorCardInfo

        // The collection is built from the current card. Setting its observer routes every change
        // into salesPointsObservableField.
        salesPointCollection = monitorCardInfo.createSalesPointsOC()
        salesPointCollection?.setObserver(SalesPointObserver())

        deviceName.set(monitorCardInfo.note)
        deviceImage.set(monitorCardInfo.staticData.imageUrl)
        selectedScreenModeMenuItem.set(getScreenModeMenuItem(monitorCardInfo))
        selectedOrientationMenuItem.set(monitorCardInfo.screenOrientation.toAndroid())

        monitorCardSubscriptions += monitorCardInfo.noteChanged()
            .subscribe(object : NoteChangedPrestoDevicesMFCCallback() {
                override fun onEvent(value: String) {
                    deviceName.set(value)
                }
            })

        monitorCardSubscriptions += monitorCardInfo.withAssemblyChanged()
            .subscribe(object : WithAssemblyChangedPrestoDevicesMFCCallback() {
                override fun onEvent(withAssembly: Boolean) {
                    val item = if (withAssembly) ScreenModeMenuItem.ASSEMBLE_ON else ScreenModeMenuItem.ASSEMBLE_OFF
                    selectedScreenModeMenuItem.set(item)
                }
            })

        monitorCardSubscriptions += monitorCardInfo.screenOrientationChanged()
            .subscribe(object : ScreenOrientationChangedCallback() {
                override fun onEvent(value: PrestoDevicesScreenOrientation) {
                    selectedOrientationMenuItem.set(value.toAndroid())
                }
            })
    }

    /**
     * Применяет выбранный режим работы с экраном
     */
    internal fun applySelectedScreenMode() {
        // A null selection counts as ASSEMBLE_OFF and writes withAssembly = false.
        monitorCardInfo?.withAssembly = selectedScreenModeMenuItem.get() == ScreenModeMenuItem.ASSEMBLE_ON
    }

    /**
     * Применяет выбранную ориентацию картинки на экране (альбомная / книжная)
     */
    internal fun applySelectedOrientationMode() {
        // A missing selection, or one that has no controller value, leaves the card's orientation
        // unchanged.
        val selected = selectedOrientationMenuItem.get() ?: return
        val orientation = selected.toController() ?: return

        monitorCardInfo?.screenOrientation = orientation
    }

    private fun destroySalesPointCollection() {
        salesPointCollection?.setObserver(null)
        salesPointCollection = null
    }

    private fun destroySaveOrRemoveResultModel() {
        saveOrRemoveResultModel?.dispose()
        saveOrRemoveResultModel = null
    }

    private fun getMonitorCardSingle(): Single<PrestoDevicesMFC> {
        // Если передан id устройства, то считаем что этот id уже зарегистрирован,
        // возвращаем скл для получения карточки конкретного устройства.
        // Или передан тип устройства, на основе которого создаем новое устройство
        deviceId?.let(devicesCardInteractor::getClientMonitorCard)?.let { return it }

        // With no deviceId, deviceType must be non-null or this throws. The new device is created
        // first, and its id is kept in deviceId before its card is loaded, so later calls such as
        // onSalesPointScreenClicked can use it.
        return deviceType!!
            .let { devicesCardInteractor.createDevice(it, workplaceId) }
            .doAfterSuccess { deviceId = it }
            .flatMap { devicesCardInteractor.getClientMonitorCard(it) }
    }

    /**
     * A null field value is treated as an empty list.
     */
    private fun getSalesPoints(): List<SalePointVM> = salesPointsObservableField.get().orEmpty()

    private fun getScreenModeMenuItem(mfc: PrestoDevicesMFC): ScreenModeMenuItem {
        return if (mfc.withAssembly) ScreenModeMenuItem.ASSEMBLE_ON else ScreenModeMenuItem.ASSEMBLE_OFF
    }

    private fun isFieldsValid(): Boolean {
        // isBlank also rejects a name made only of spaces.
        val isValid = !deviceName.get().isBlank()
        if (!isValid) deviceNameFieldError.set(true)
        return isValid
    }

    private fun removeDevice() {
        if (isLoading.get()) return
        if (monitorCardInfo == null) return

        isLoading.set(true)

        destroySaveOrRemoveResultModel()
        saveOrRemoveResultModel = monitorCardInfo?.deleteAsync(ApplyOrRemoveMonitorResult(MonitorAsyncOperationType.DELETE))
    }

    private fun setSalesPoints(salesPoints: List<SalePointVM>) = salesPointsObservableField.set(salesPoints)

    fun closeScreen() {
        monitorRouter.close()
    }

    /**
     * Subscriptions, the collection observer and any pending save or delete are all released here,
     * so their callbacks no longer update this VM.
     */
    override fun onCleared() {
        monitorCardSubscriptions.forEach(Subscription::disable)
        destroySalesPointCollection()
        destroySaveOrRemoveResultModel()
        super.onCleared()
    }

    /**
     * Колбек на действие контента
     *
     * @param actionId Действие
     *
     * @return Обработано ли действие
     */
    fun onContentAction(actionId: String): Boolean {
        // Any other action id returns false, so the caller can handle it elsewhere.
        val isUsed = actionId == "ACTION_CONFIRM_REMOVE_DEVICE"
        if (isUsed) {
            removeDevice()
        }
        return isUsed
    }

    fun onEnterAuthorizationCodeBtnClicked() {
        // A card already in its saved state shows the code dialog at once. Otherwise the changes
        // are saved first, and onDone opens the dialog for SAVE_BY_AUTHORIZATION_BTN.
        if (monitorCardInfo?.isInSavedState() == true) {
            monitorRouter.showAuthorizationDialog()
        } else {
            applyChanges(MonitorAsyncOperationType.SAVE_BY_AUTHORIZATION_BTN)
        }
    }

    /**
     * Колбек на результат фрагмента, вызванного из этой ВМ.
     *
     * @param key    Ключ результата.
     * @param bundle Результат.
     */
    fun onFragmentResult(key: String, bundle: Bundle) {
        // Only the boolean stored under authDialogRequestKey is read. A missing entry counts as
        // false and leaves the status unchanged.
        if (bundle.getBoolean(authDialogRequestKey, false)) {
            // Если код авторизации был успешно введён,
            // то меняем состояние authorizationStatus,
            // чтобы вернуть кнопку из состояния в котором ожидает ввода кода авторизации
            // на дефолтное.
            authorizationStatus.set(AuthorizationStatus.AUTHORIZED)
        }
    }

    /**
     * Открыть экран выбора точек продаж
     */
    fun onSalesPointScreenClicked() {
        // Does nothing until the device has an id, for example while a new device is still being
        // created.
        val deviceId = deviceId ?: return
        monitorRouter.showSalesPointFragment(deviceId, SalesPointsScreenCaller.MONITOR_FOR_CLIENT)
    }

    /**
     * Удаляет точку продаж из списка с помощью ObservableCollection
     */
    fun removeSalePoint(id: String) {
        salesPointCollection?.remove(id)
    }

    private inner class SalesPointObserver : PrestoDevicesMFCSPObserver() {

        /**
         * Works on a copy, so the ObservableField gets a new list instance. ObservableField
         * notifies only when set() receives a different reference.
         */
        private fun getItems(): MutableList<SalePointVM> = getSalesPoints().toMutableList()

        private fun PrestoDevicesMFCSPItem.toSalePointVm(): SalePointVM {
            val vm = toAndroid()
            // The remove button goes through the collection. The list updates only when the
            // observer later gets onRemove.
            vm.setOnSalePointRemoveClickedAction(this@ClientMonitorVM::removeSalePoint)
            return vm
        }

        /**
         * Items are inserted in the order given. Each index counts against the list that already
         * holds the earlier insertions.
         */
        override fun onAdd(param: ArrayList<OCObserverTOfPrestoDevicesMFCSPItem>) {
            val salesPoints = getItems()

            param.forEach { salesPoints.add(it.index, it.item.toSalePointVm()) }

            setSalesPoints(salesPoints)
        }

        override fun onMove(param: ArrayList<OCObserverI>) {
            val salesPoints = getItems()

            param.asSequence()
                .map { it.index1 to it.index2 }
                .forEach { (from, to) -> moveItem(from, to, salesPoints) }

            setSalesPoints(salesPoints)
        }

        /**
         * Indexes are removed one at a time, each against the list already shortened by earlier
         * removals. On 5 items, [2, 3] removes the original items 2 and 4.
         */
        override fun onRemove(indexes: ArrayList<Int>) {
            val salesPoints = getItems()

            indexes.forEach { salesPoints.removeAt(it) }

            setSalesPoints(salesPoints)
        }

        override fun onReplace(param: ArrayList<OCObserverTOfPrestoDevicesMFCSPItem>) {
            val salesPoints = getItems()

            param.forEach {
                // Removing and then inserting at the same index swaps one item in place and keeps
                // the list size unchanged.
                salesPoints.removeAt(it.index)
                salesPoints.add(it.index, it.item.toSalePointVm())
            }

            setSalesPoints(salesPoints)
        }

        override fun onReset(items: ArrayList<PrestoDevicesMFCSPItem>) {
            setSalesPoints(items.map { it.toSalePointVm() })
        }

        override fun onResetAsync(items: ArrayList<PrestoDevicesMFCSPItem>) {
            setSalesPoints(items.map { it.toSalePointVm() })
        }

        /**
         * A dialog is shown only when the error carries a user message. Sync errors without one
         * are ignored.
         */
        override fun onSync(errorInfo: ErrorInfo?) {
            errorInfo?.userMessage?.let { monitorRouter.showSimpleErrorDialog(it) }
        }
    }

    /**
     * Колбек с результатом применения всех несохраненных изменений или удаления устройства.
     * В зависимости операции переходит на соотвествующий шаг
     *
     * @param operation Тип операции ({@link MonitorAsyncOperationType})
     */
    private inner class ApplyOrRemoveMonitorResult(val operation: MonitorAsyncOperationType) : AsyncResultCallBackVoid() {

        override fun onDone() {
            isLoading.set(false)

            when (operation) {
                MonitorAsyncOperationType.SAVE -> {
                    monitorRouter.closeOnSuccess()
                }
                MonitorAsyncOperationType.SAVE_BY_AUTHORIZATION_BTN -> {
                    // После нажатия пользователем на кнопки "Ввести код авторизации"
                    // и успешного сохранения настроек, показываем диалог с вводом кода авторизации.
                    monitorRouter.showAuthorizationDialog()
                }
                MonitorAsyncOperationType.DELETE -> {
                    monitorRouter.closeOnSuccess()
                }
            }
        }

        /**
         * Loading is cleared on failure too, so the user can retry the save or delete.
         */
        override fun onError(errorCode: Int, errorMessage: String?) {
            isLoading.set(false)
            monitorRouter.showSimpleErrorDialog(errorMessage)
        }
    }
}
