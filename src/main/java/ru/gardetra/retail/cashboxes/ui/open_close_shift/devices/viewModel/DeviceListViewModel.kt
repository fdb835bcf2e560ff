/*
 * Runs the open-shift device checklist. It collects the state of the cash register, payment
 * terminal, scanner, printer and scales into a DevicesDataWrapper, flattens that into the row and
 * card list in deviceList, and decides canBeOpenShift. getDevicesWithErrors runs from init, from
 * the USB broadcast and when the KKM connection comes back; it cancels running work, loads default
 * device data, then starts the KKM, terminal, connectable-device and scales checks in parallel.
 * Each check's callback writes its part of the wrapper and calls updateDeviceList, which rebuilds
 * the whole list. The in-progress flags, combined in isBlockedCheckConnectionChange, stop the USB
 * receiver and the 10-second connection poll from starting new work while a check runs. KKM
 * problems are kept as DeviceErrorCode lists in the wrapper and are turned into cards on every
 * rebuild, so changing the screen means editing those codes and calling updateDeviceList.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.viewModel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan

import androidx.lifecycle.MutableLiveData

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.differenceDateOnDays
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListActionHandler
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListStateHolder
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.PaymentTerminalReceiver
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.PrinterReceiver
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.ScalesReceiver
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.ScannerReceiver
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor.DevicesDataWrapper
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListRouter
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DateTimeCheckViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.ActionDeviceErrorImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.DeviceWarningLegislativeChange
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.DeviceWarningMismatchTaxSystems
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.LinkShortTextDeviceWarningImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.LinkTextDeviceWarningImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.ShortTextDeviceErrorImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.ShortTextDeviceWarningImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.TextDeviceErrorImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.TextDeviceImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError.TextDeviceWarningImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PaymentTerminalError
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PaymentTerminalViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PrinterError
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PrinterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.Result
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScalesError
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScalesViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScannerError
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScannerViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.UnsentDocumentState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel.OpenShiftDelegate
import ru.gardetra.retail.cashboxes.ui.open_close_shift.util.isInnsEqual
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.sale_register.register.domain.SaleDataInteractor
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.CommonUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.common.util.date.BaseDateUtils
import ru.gardetra.sbis.common.util.date.DateFormatTemplate
import ru.gardetra.sbis.crud.devices.settings.model.DeviceConnectionInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.ScannerSettings
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.sale.model.CashRegister
import ru.gardetra.sbis.crud.sale.model.DocumentFdVersion
import ru.gardetra.sbis.crud.sale.model.isCashboxVirtual
import ru.gardetra.sbis.retail_decl.TimeZonesFeature
import ru.gardetra.sbis.retail_decl.presto.TaxEditKkmSaved

import timber.log.Timber

/**
 * ViewModel экрана списка устройств.
 */
class DeviceListViewModel(
    private val interactor: DeviceListInteractor,
    private val saleDataInteractor: SaleDataInteractor,
    internal val router: DeviceListRouter,
    private val resourcesProvider: ResourceProvider,
    val openShiftDelegate: OpenShiftDelegate,
    private val context: Context,
    private val timeZonesFeature: TimeZonesFeature,
    private val rxBus: RxBus
) : BaseViewModel(), DeviceListActionHandler, DeviceListStateHolder, ScannerReceiver, PaymentTerminalReceiver,
    PrinterReceiver,
    ScalesReceiver {

    /**
     * Set to true by showIncompatibleVersionErrorIfNeeded when onOpenShift finds an incompatible
     * app version. It is set back to false when the INCOMPATIBLE_VERSION_ERROR_SUBMIT content
     * action arrives.
     */
    val showIncompatibleVersionError = MutableLiveData<Boolean>()

    // точка продаж, полученная с облака
    @Volatile
    private var cloudSalesPoint: SalesPoint? = null

    /**
     * Raised by getDevicesWithErrors and by setIsOpenShiftButtonEnabled(false). It is lowered by
     * onCompleteGetKkmErrors, onThrowableGetKkmErrors, the error branch of getDevicesWithErrors
     * and the re-enable after the open-shift check. While it is true, getDevicesWithErrors and
     * onOpenShift return at once, and the cloud sales-point callback leaves its final step to
     * onCompleteGetKkmErrors.
     */
    @Volatile
    private var isCheckingKkmInProgress: Boolean = false
    /**
     * True only while one interactor.checkConnection call started by the periodic poll is still
     * pending. It is cleared in the poll's onNext and onError.
     */
    private var isPeriodicalCheckKkmConnectionInProgress: Boolean = false
    /**
     * Makes sure only the first updateDeviceList after a reset starts the periodic poll.
     * getDevicesWithErrors sets it back to false after clearing compositeDisposable, so the next
     * rebuild starts a fresh poll.
     */
    private var isSetSubscriptionOnKkmConnectionChange: Boolean = false
    /**
     * True from the start of checkPaymentTerminalConnection until its success or error callback
     * runs.
     */
    @Volatile
    private var isCheckingTerminalInProgress: Boolean = false
    /**
     * True from the start of getConnectableDevicesInfo until its stream completes or fails. A
     * single onNext does not clear it.
     */
    @Volatile
    private var isCheckingConnectableDevicesInProgress: Boolean = false
    /**
     * True while getCurrentSalesPointsFromCloud is pending. onCheckKkmComplete reads it to decide
     * whether the cash register row can stop loading.
     */
    @Volatile
    private var isGettingSalesPointsFromCloudInProgress: Boolean = false
    /**
     * True from the start of getScalesInfo until that stream completes or fails.
     */
    @Volatile
    private var isCheckingScalesInfoInProgress: Boolean = false
    /**
     * Held in its own field rather than passed to addDisposableWrapper. This lets the
     * printer-cancel and not-print actions and onStop dispose only the test print.
     */
    private var printTestTicketDisposable: Disposable? = null

    /**
     * Kept apart from addDisposableWrapper, so clearing compositeDisposable in
     * getDevicesWithErrors leaves the tax-edit subscription in place. onCleared disposes it.
     */
    private var subscriptionToTaxSaveEvent: Disposable? = null

    /**
     * The only input of updateDeviceList. getDevicesWithErrors and removeCashRegisterErrors
     * replace it whole. The device callbacks reassign its individual pairs in place.
     */
    @Volatile
    private var devicesDataWrapper = DevicesDataWrapper()

    /**
     * One long-lived instance. setCashRegisterInfo copies new data into it and adds this same
     * object as the cash register row, so changes to its isLoading, isChecked and hasErrors flags
     * reach the row without a rebuild.
     */
    @Volatile
    private var cashRegisterViewState = CashRegisterViewState()
    /**
     * Filled by interactor.getKkmWithErrors, which receives the LiveData itself. It is read only
     * when the tax-system mismatch card's link is tapped.
     */
    private val listOfKkmTaxSystems = MutableLiveData<List<TaxSystem>>()
    /**
     * Filled together with listOfKkmTaxSystems by interactor.getKkmWithErrors. It is passed on to
     * the mismatch screen.
     */
    private val listOfDeviceDisabledTaxSystems = MutableLiveData<List<TaxSystem>>()

    /**
     * Holds the cloud sales point name once getCurrentSalesPointsFromCloud succeeds. It becomes
     * the short title of the tax-system mismatch card and stays an empty string until then.
     */
    private val salePointName = MutableLiveData("")

    /**
     * Starts with just the cash register state, so the screen shows that row before any check
     * returns.
     */
    override val deviceList = MutableLiveData<List<Any?>>(listOf(cashRegisterViewState))
    /**
     * Carries the dateTimeCheckViewState to confirm when the interactor answers WARNING_SET_TIME.
     * Setting it to null hides the confirmation.
     */
    override val warningSycTimeDialog = SingleLiveEvent<DateTimeCheckViewState?>()
    override val throwable = SingleLiveEvent<Throwable?>()
    /**
     * Stays false until onCheckKkmComplete computes it with canShiftBeOpen.
     * setIsOpenShiftButtonEnabled also sets it while the open-shift check runs.
     */
    override val canBeOpenShift = MutableLiveData(false)

    // ресивер события разрешения USB: перепроверяет устройства, если проверка сейчас не идёт
    private val usbBroadcastReceiver = object : BroadcastReceiver() {
        // Runs for the intent action registered in init and starts a full recheck.
        override fun onReceive(context: Context, intent: Intent) {
            // Skips the broadcast if any check flag is up, not only isCheckingKkmInProgress, which
            // is all getDevicesWithErrors itself tests.
            if (isBlockedCheckConnectionChange()) {
                return
            }
            getDevicesWithErrors()
        }
    }

    init {
        // Registered when the view model is created and unregistered in onCleared. The two calls
        // must stay paired.
        context.registerReceiver(usbBroadcastReceiver, IntentFilter("com.android.example.USB_PERMISSION"))
        // Subscribes before the first load, so every later TaxEditKkmSaved event reruns
        // getKkmWithErrors.
        subscribeToTaxEditSavedEvent()
        // Starts the full device check as soon as the view model is built.
        getDevicesWithErrors()
    }

    /**
     * Passes the disposable to BaseViewModel.addDisposable. All work in this class except the test
     * print and the tax-edit subscription goes through here.
     */
    private fun addDisposableWrapper(disposable: Disposable) {
        addDisposable(disposable)
    }

    /**
     * Добавление ошибки в список устройств.
     */
    private fun addError(error: DeviceError) {
        // Does nothing while deviceList has no value. It copies the current list so the LiveData
        // gets a new instance, and adds the card only if no card with the same deviceErrorCode
        // exists; a second ERROR_CAN_NOT_SET_TIME card is ignored. Only deviceList changes;
        // devicesDataWrapper is left as it was.
        deviceList.value?.also {
            val list: MutableList<Any?> = ArrayList(it)
            val item = list.find { item ->
                item is DeviceError && item.deviceErrorCode == error.deviceErrorCode
            }
            if (item == null) {
                list.add(error)
                deviceList.value = list
            }
        }
    }

    private fun addScanner(scannerConnection: DeviceConnectionInside) {
        // Builds scanner settings from the connection's prefix and suffix, with timeoutMs
        // converted to a string, for the router's connection check.
        val scannerSettings = ScannerSettings(
            scannerConnection.prefix,
            scannerConnection.suffix,
            scannerConnection.timeoutMs.toString()
        )
        try {
            router.setScannerForCheckConnection(scannerSettings)
        } catch (e: Exception) {
            // If the router rejects the settings, it closes the QR dialog and shows the
            // incorrect-settings warning on the scanner row instead of failing.
            router.dismissQRDialog()
            onScannerIncorrectSettings()
        }
    }

    /**
     * Возможность открытия смены.
     * Проверка наличия ошибок для открытия смены.
     * @param errorList - множество кодов ошибок для открытия смены.
     */
    private fun canShiftBeOpen(errorList: List<DeviceErrorCode>): Boolean {
        val hasWarehouseError = errorList.contains(DeviceErrorCode.WAREHOUSE_NOT_FOUND_ERROR)
        val fdExpired = errorList.contains(DeviceErrorCode.ERROR_FD_EXPIRED)
        val unknownError = errorList.contains(DeviceErrorCode.WARNING_UNKNOWN)
        val lowBatteryError = errorList.contains(DeviceErrorCode.ERROR_KKM_LOW_BATTERY)
        val fdAlmostExpired = errorList.contains(DeviceErrorCode.ERROR_FD_EXPIRY_DATE)
        // Returns true only when the KKM is connected, has no critical unsent-document or FD flag,
        // and the code list contains none of the five blocking codes. For example, a connected KKM
        // with [WARNING_IS_NOT_FISCAL_MODE, WARNING_INN_NOT_EQUAL] may open a shift; adding
        // ERROR_KKM_LOW_BATTERY makes it false.
        return (!cashRegisterViewState.criticalUnsentDocumentError
                && !hasWarehouseError
                && !fdExpired
                && !cashRegisterViewState.fdCriticalError
                && cashRegisterViewState.isConnected
                && !unknownError
                && !lowBatteryError
                && !fdAlmostExpired)
    }

    /**
     * Отказ от принудительной синхронизации времени.
     * Скрыть диалог подтверждения.
     */
    private fun cancelForceSetTime() {
        // Null hides the time-sync confirmation.
        warningSycTimeDialog.value = null
    }

    /**
     * Получение кодов ошибок при сравнении ИНН в ККТ и ИНН точки продаж из облака.
     * @param errorList - множество кодов ошибок
     */
    private fun checkSalesPointAndKkmInn(errorList: List<DeviceErrorCode>): List<DeviceErrorCode> {
        // Works on a copy so the list stored in the wrapper is never changed here.
        val list: MutableList<DeviceErrorCode> = ArrayList()
        list.addAll(errorList)
        val companyInn = cloudSalesPoint?.info?.inn
        val kkmInn = cashRegisterViewState.kkmInfoInside?.inn
        // Passes whether the driver is a virtual cashbox to isInnsEqual along with both INNs, so
        // the comparison can take that into account.
        val isVirtualDriver = cashRegisterViewState.cashRegister.driver.isCashboxVirtual
        // Adds the INN warning only if the INNs differ, the warning is not already present and the
        // other codes still allow a shift. A list that already blocks the shift, such as one with
        // ERROR_FD_EXPIRED, gets no INN warning.
        if (!isInnsEqual(
                kkmInn,
                companyInn,
                isVirtualDriver
            ) && !list.contains(DeviceErrorCode.WARNING_INN_NOT_EQUAL) && canShiftBeOpen(
                list
            )
        ) {
            // Returns early; the removal step below only applies when the INNs match.
            list.add(DeviceErrorCode.WARNING_INN_NOT_EQUAL)
            return list
        }
        // Removes a stale INN warning once the INNs match, for example after a different cloud
        // sales point arrives.
        if (isInnsEqual(kkmInn, companyInn, isVirtualDriver) && list.contains(DeviceErrorCode.WARNING_INN_NOT_EQUAL)) {
            list.remove(DeviceErrorCode.WARNING_INN_NOT_EQUAL)
        }
        return list
    }

    /**
     * Проверка подключения весов.
     */
    internal fun checkScalesConnection(scalesConnection: DeviceConnectionInside) {
        // A true result marks the scales as checked. False or an error shows the
        // incorrect-settings warning on the scales row. Neither path switches to the main thread;
        // updateDeviceList posts the list.
        val disposable = interactor.checkScalesConnection(scalesConnection)
            .subscribe(
                { isConnected ->
                    if (isConnected) {
                        onScalesSuccess()
                    } else {
                        onScalesIncorrectSettings()
                    }
                },
                {
                    onScalesIncorrectSettings()
                    Timber.e(it)
                }
            )
        addDisposableWrapper(disposable)
    }

    private fun createKkmConnectionErrorResult(cashRegister: CashRegister): Result.Success<Pair<CashRegisterViewState, List<DeviceErrorCode>>> {
        // Wraps a disconnected KKM in a Success carrying only ERROR_NO_CONNECTION and a fresh view
        // state. The disconnected case then takes the normal onNextGetKkmErrors path and shows the
        // no-connection card rather than an error.
        val errorList = listOf(DeviceErrorCode.ERROR_NO_CONNECTION)
        val viewState = CashRegisterViewState(cashRegister = cashRegister)
        return Result.Success(Pair(viewState, errorList))
    }

    /**
     * Получение содержимого обертки ошибок для кассы, исключая переданное множество кодов ошибок.
     */
    private fun getCashRegisterErrors(vararg ignoredErrors: DeviceErrorCode): List<DeviceErrorCode> {
        // Only a Success result has codes; any other Result gives an empty list. For example,
        // codes [ERROR_SYNC_TIME_REQUIRED, WARNING_INN_NOT_EQUAL] with ERROR_SYNC_TIME_REQUIRED
        // ignored leave [WARNING_INN_NOT_EQUAL].
        return when (val kkmResult = devicesDataWrapper.kkmDataWrapperResult as? Result.Success) {
            null -> emptyList()
            else -> kkmResult.data.second.filter { it !in ignoredErrors }
        }
    }

    /**
     * Получение информации о текущих принтере и сканнере.
     */
    private fun getConnectableDevicesInfo() {
        // The flag is lowered on error or completion, not on each emitted value.
        isCheckingConnectableDevicesInProgress = true
        val disposable = interactor.getConnectableDevicesInfo()
            .subscribe(
                {
                    // Takes only the scanner and printer halves of the emitted wrapper; the KKM,
                    // terminal and scales data stay as they are.
                    devicesDataWrapper.scannerDataWrapper = it.scannerDataWrapper
                    devicesDataWrapper.printerDataWrapper = it.printerDataWrapper
                    updateDeviceList()
                }, {
                    Timber.e(it)
                    // On failure both rows get the incorrect-settings warning through the Default
                    // variants, which pass showError = false.
                    onScannerIncorrectSettingsDefault()
                    onPrinterIncorrectSettingsDefault()
                    isCheckingConnectableDevicesInProgress = false
                }, {
                    isCheckingConnectableDevicesInProgress = false
                }
            )
        addDisposableWrapper(disposable)
    }

    /**
     * Получение данных о текущей точке продаж с облака.
     */
    private fun getCurrentSalesPointsFromCloud() {
        // Raised here and lowered in the success branch or in
        // onFinallyGetCurrentSalesPointsFromCloud.
        isGettingSalesPointsFromCloudInProgress = true
        // Results come back on the main thread because the success branch sets salePointName with
        // setValue.
        val disposable = interactor.getCurrentSalesPointFromCloud()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { salePoint ->
                    cloudSalesPoint = salePoint
                    // Lowered before onCheckKkmComplete below, so that method sees the fetch as
                    // finished and ends the loading state.
                    isGettingSalesPointsFromCloudInProgress = false
                    salePointName.value = salePoint.name
                    // While the KKM check is still running, this callback only stores the point.
                    // onCompleteGetKkmErrors later applies it, because by then cloudSalesPoint is
                    // set and this flag is down.
                    if (!isCheckingKkmInProgress) {
                        setSalesPointFromCloud()
                        updateDeviceList()
                        onCheckKkmComplete()
                    }
                },
                {
                    // On failure the flag and the row loading are cleared. If the KKM check has
                    // already finished, canBeOpenShift is computed again.
                    onFinallyGetCurrentSalesPointsFromCloud()
                    if (!isCheckingKkmInProgress) {
                        onCheckKkmComplete()
                    }
                    Timber.e(it)
                }
            )
        addDisposableWrapper(disposable)
    }

    /**
     * Получение количества оставшихся дней срока действия ФД.
     */
    private fun getFdLeftDaysBeforeExpiry(cashRegisterViewState: CashRegisterViewState): Int {
        // Counts whole days from now to the FD expiry date with BaseDateUtils.daysBetween.
        // kkmInfoInside and its fdExpiryDate must both be non-null.
        val currentDate = Date()
        val fdExpiryDate = cashRegisterViewState.kkmInfoInside?.fdExpiryDate!!
        return BaseDateUtils.daysBetween(currentDate, fdExpiryDate)
    }

    /**
     * Получение отформатированного списка систем налогообложения кассы.
     */
    private fun getFormattedKkmTaxSystems(cashRegisterViewState: CashRegisterViewState) =
        cashRegisterViewState.kkmInfoInside?.taxSystems?.map { resourcesProvider.getString(it.nameRes) }
            ?.joinToString(separator = "\n") ?: ""

    /**
     * Получение ошибок по ККТ.
     */
    private fun getKkmWithErrors() {
        // The cash register row shows loading until onCheckKkmComplete or onThrowableGetKkmErrors
        // clears it.
        cashRegisterViewState.isLoading.set(true)
        // For each active KKM, a disconnected one becomes the synthetic no-connection result. A
        // connected one also starts the cloud sales-point fetch and the sales-point-updated
        // subscription, unless stub checking is enabled, and then emits the interactor's error
        // result. Results are handled on the main thread.
        val disposable = interactor.getActiveKkmAndSyncPrintingSettings()
            .flatMap { cashRegister ->
                if (!cashRegister.isConnected) {
                    Observable.just(createKkmConnectionErrorResult(cashRegister))
                } else {
                    if (!interactor.getCheckDevicesFromStubEnabled()) {
                        getCurrentSalesPointsFromCloud()
                        // Gives the interactor compositeDisposable, the same container that
                        // getDevicesWithErrors clears.
                        interactor.subscribeOnSalesPointUpdatedEvent(compositeDisposable)
                    }
                    interactor.getKkmWithErrors(
                        cashRegister,
                        listOfKkmTaxSystems,
                        listOfDeviceDisabledTaxSystems
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onNextGetKkmErrors(it) },
                { onThrowableGetKkmErrors() },
                { onCompleteGetKkmErrors() }
            )
        addDisposableWrapper(disposable)
    }

    /**
     * Получение данных о весах.
     */
    private fun getScalesInfo() {
        // The flag is lowered on error or completion, not on each emitted value.
        isCheckingScalesInfoInProgress = true
        val disposable = interactor.getScalesInfo()
            .subscribe(
                {
                    // Clears loading on the old scales view state before the new pair replaces it.
                    devicesDataWrapper.scalesDataWrapper?.first?.isLoading?.set(false)
                    devicesDataWrapper.scalesDataWrapper = it.scalesDataWrapper
                    updateDeviceList()
                }, {
                    Timber.e(it)
                    // A failed load shows the incorrect-settings warning with showError set to
                    // true.
                    onScalesIncorrectSettings()
                    isCheckingScalesInfoInProgress = false
                }, {
                    isCheckingScalesInfoInProgress = false
                }
            )
        addDisposableWrapper(disposable)
    }

    /**
     * Проверка, выполняется ли сейчас какая-либо проверка устройств.
     */
    private fun isBlockedCheckConnectionChange(): Boolean {
        // Used by the USB receiver and the periodic poll. Any single running check blocks them.
        return isCheckingKkmInProgress
                || isPeriodicalCheckKkmConnectionInProgress
                || isCheckingTerminalInProgress
                || isCheckingConnectableDevicesInProgress
                || isGettingSalesPointsFromCloudInProgress
                || isCheckingScalesInfoInProgress
    }

    /**
     * Преобразование ошибки DeviceErrorCode в ошибку синхронизации времени.
     * @param cashRegisterViewState состояние кассы [CashRegisterViewState]
     * @param deviceTime эталонное время проверки [Date]
     * @param lastFiscalDocumentTime время последнего фискального документа [Date]
     * @param errorCode код ошибки [DeviceErrorCode]
     */
    private fun mapCheckSettingDateTimeErrorToList(
        cashRegisterViewState: CashRegisterViewState,
        deviceTime: Date?,
        lastFiscalDocumentTime: Date?,
        errorCode: DeviceErrorCode?
    ): DeviceError? {
        // Only the three time codes produce a card; any other code, or null, gives null. The
        // can-not-sync case needs deviceTime, kkmDateTime and lastFiscalDocumentTime to be
        // non-null.
        return (when (errorCode) {
            // ККТ недоступна при получении времени
            DeviceErrorCode.ERROR_CAN_NOT_GET_TIME -> {
                // The recommendation text includes the device name, or an empty string when it is
                // null.
                DeviceError.TextDeviceErrorImpl(
                    resourcesProvider.getString(R.string.cashboxes_device_diagnostic_no_connection),
                    resourcesProvider.getString(
                        R.string.cashboxes_device_diagnostic_no_connection_recomendations,
                        cashRegisterViewState.cashRegister.deviceName ?: ""
                    ),
                    DeviceErrorCode.ERROR_CAN_NOT_GET_TIME
                )
            }

            // синхронизация времени невозможна
            DeviceErrorCode.ERROR_SYNC_TIME_CAN_NOT -> {
                // The last lambda opens the time-zone dialog preselected with the current zone
                // name. The help action opens the manual.
                DeviceError.DeviceErrorSyncTimeCannot(
                    resourcesProvider.getString(R.string.cashboxes_failed_sync_time_header),
                    resourcesProvider.getString(R.string.cashboxes_failed_sync_cannot_description),
                    resourcesProvider.getString(R.string.cashboxes_more_details),
                    { openMoreDetailsManual() },
                    deviceTime!!,
                    cashRegisterViewState.kkmDateTime!!,
                    lastFiscalDocumentTime!!,
                    cashRegisterViewState.timeZoneName,
                    cashRegisterViewState.timeZones,
                    resourcesProvider.getString(R.string.cashboxes_set_time_zone_label),
                    timeZonesFeature
                ) { router.showTimeZonesDialog(cashRegisterViewState.timeZoneName) }
            }

            // требуется синхронизация времени
            DeviceErrorCode.ERROR_SYNC_TIME_REQUIRED -> {
                // Requires kkmDateTime and deviceTime to be non-null when this code is reported.
                val kkmDateTime = cashRegisterViewState.kkmDateTime!!
                // The difference is in milliseconds regardless of which clock is ahead. A KKM at
                // 12:00:00 and a reference at 12:02:30 give 150000.
                val timeDifference = abs(kkmDateTime.time - deviceTime!!.time)
                // When dateTimeSet is true, the texts offer to set the time on the KKM. Otherwise
                // they point to the system date settings, matching the branch taken in setTime.
                val descriptionId = if (cashRegisterViewState.dateTimeSet)
                    R.string.cashboxes_failed_sync_time_description
                else
                    R.string.cashboxes_can_not_set_date_time_and_failed_sync_time_description
                val setButtonTextId = if (cashRegisterViewState.dateTimeSet)
                    R.string.cashboxes_set_time_text
                else
                    R.string.cashboxes_can_not_set_date_time_set_time_text
                // The last lambda calls setTime, which either writes the time to the KKM or opens
                // the date settings.
                DeviceError.DeviceErrorSyncTimeRequired(
                    resourcesProvider.getString(R.string.cashboxes_failed_sync_time_header),
                    resourcesProvider.getString(descriptionId),
                    resourcesProvider.getString(R.string.cashboxes_more_details),
                    { openMoreDetailsManual() },
                    resourcesProvider.getString(setButtonTextId),
                    deviceTime,
                    timeDifference,
                    kkmDateTime,
                    cashRegisterViewState.timeZoneName,
                    cashRegisterViewState.timeZones,
                    resourcesProvider.getString(R.string.cashboxes_set_time_zone_label),
                    timeZonesFeature,
                    { router.showTimeZonesDialog(cashRegisterViewState.timeZoneName) }
                ) { setTime(cashRegisterViewState.dateTimeSet) }
            }
            else -> null
        })
    }

    /**
     * Преобразование ошибки DeviceErrorCode
     *
     * @param cashRegisterViewState состояние кассы [CashRegisterViewState]
     * @param errors [DeviceErrorCode]
     */
    private fun mapSafeGetActiveKkmErrors(
        cashRegisterViewState: CashRegisterViewState,
        errors: List<DeviceErrorCode>,
    ): List<DeviceError> {
        // Builds one card per code in the order given; codes with no branch give null and are
        // skipped. Cards for the KKM's own kkmWarnings are appended at the end.
        val dateErrorList = mutableListOf<DeviceError>()
        // This reference time is passed as deviceTime to mapCheckSettingDateTimeErrorToList. The
        // KKM's own clock is read there from cashRegisterViewState.kkmDateTime.
        val kkmDateTime: Date? = cashRegisterViewState.dateTimeCheckStatus?.dateTimeReference
        val kkmLastFiscalDocumentTime: Date? =
            cashRegisterViewState.dateTimeCheckStatus?.kkmLastFiscalDocumentDateTime
        // The ofdu figures feed only the unsent-document card.
        val unsentDocumentsFirstFiscalDocumentTime =
            cashRegisterViewState.ofdu?.firstUntransmittedFiscalDocumentDateTime
        val fiscalDocumentsCountForTransmit =
            cashRegisterViewState.ofdu?.fiscalDocumentsCountForTransmit

        for (errorCode in errors) {

            val error: DeviceError? = when (errorCode) {

                // ошибка подключения - нет связи с ККТ
                DeviceErrorCode.ERROR_NO_CONNECTION -> {
                    prepareNoConnectionError()
                }

                // ошибка - нужно выбрать склад
                DeviceErrorCode.WAREHOUSE_NOT_FOUND_ERROR -> {
                    prepareWarehouseNotFoundError()
                }

                // предупреждение - нет связи с ОФД
                DeviceErrorCode.ERROR_UNSENT_DOCUMENT -> {
                    // Gives a card only for the two day-difference unsent states. Any other state
                    // yields null and the code shows nothing.
                    mapUnsentDocumentError(
                        kkmDateTime = cashRegisterViewState.kkmDateTime,
                        unsentDocumentsFirstFiscalDocumentTime = unsentDocumentsFirstFiscalDocumentTime,
                        fiscalDocumentsCountForTransmit = fiscalDocumentsCountForTransmit,
                        unsentDocumentState = cashRegisterViewState.unsentDocumentState,
                        errorCode = errorCode
                    )
                }

                // ошибка - нет связи с ОФД
                DeviceErrorCode.ERROR_UNSENT_DOCUMENT_CRITICAL -> {
                    prepareUnsentDocumentCriticalError()
                }

                // ошибка - переполнение памяти ФД
                DeviceErrorCode.ERROR_FD_MEMORY_OVERFLOW -> {
                    prepareFdMemoryOverflowError()
                }

                // ошибка системы налогообложения
                DeviceErrorCode.WARNING_TAXSYSTEMS_MISMATCH -> {
                    // Passes the LiveData objects rather than their values, so the card's click
                    // reads the tax-system lists as they are when tapped.
                    prepareTaxSystemMismatchWarning(
                        cashRegisterViewState,
                        listOfKkmTaxSystems,
                        listOfDeviceDisabledTaxSystems
                    )
                }

                // ошибка - нужна срочная замена крипто-сопроцессора
                DeviceErrorCode.ERROR_IMMEDIATE_REPLACEMENT_CRYPTO_CO_PROCESSOR -> {
                    prepareImmediateReplacementCryptoCoProcessorError(cashRegisterViewState)
                }

                // ошибка - срок действия ФД истекает
                DeviceErrorCode.ERROR_FD_EXPIRY_DATE -> {
                    prepareFdExpiryDateError()
                }

                // ошибка - критическая ошибка ФД
                DeviceErrorCode.ERROR_FD_CRITICAL_ERROR -> {
                    prepareFdCriticalError()
                }

                // ошибка - срок действия ФД истёк
                DeviceErrorCode.ERROR_FD_EXPIRED -> {
                    prepareFdExpiredError()
                }

                // ошибка - требуется синхронизация времени ККТ
                DeviceErrorCode.ERROR_SYNC_TIME_REQUIRED -> {
                    // All three time codes share mapCheckSettingDateTimeErrorToList, which decides
                    // the card type.
                    mapCheckSettingDateTimeErrorToList(
                        cashRegisterViewState,
                        kkmDateTime,
                        kkmLastFiscalDocumentTime,
                        errorCode
                    )
                }

                // ошибка - не удалось получить время ККТ
                DeviceErrorCode.ERROR_CAN_NOT_GET_TIME -> {
                    mapCheckSettingDateTimeErrorToList(
                        cashRegisterViewState,
                        kkmDateTime,
                        kkmLastFiscalDocumentTime,
                        errorCode
                    )
                }

                // ошибка синхронизации времени
                DeviceErrorCode.ERROR_SYNC_TIME_CAN_NOT -> {
                    mapCheckSettingDateTimeErrorToList(
                        cashRegisterViewState,
                        kkmDateTime,
                        kkmLastFiscalDocumentTime,
                        errorCode
                    )
                }

                // ошибка - превышено время ожидания данных от ОФД
                DeviceErrorCode.ERROR_OFD_WAITING_TIME_EXCEEDED -> {
                    prepareOfdWaitingTimeExceededError()
                }

                // предупреждение - ресурс крипто-сопроцессора исчерпывается
                DeviceErrorCode.WARNING_CRYPTO_CO_PROCESSOR_RESOURCE_EXHAUSTION -> {
                    prepareCryptoCoProcessorResourceExhaustionWarning(cashRegisterViewState)
                }

                // предупреждение - касса не в фискальном режиме
                DeviceErrorCode.WARNING_IS_NOT_FISCAL_MODE -> {
                    prepareIsNotFiscalModeWarning()
                }

                // This code is normally added or removed by checkSalesPointAndKkmInn when the
                // cloud sales point is applied.
                DeviceErrorCode.WARNING_INN_NOT_EQUAL -> {
                    prepareWarningInnNotEqual()
                }

                // неизвестное предупреждение
                DeviceErrorCode.WARNING_UNKNOWN -> {
                    prepareUnknownWarning()
                }

                // касса не готова к НДС 20%
                DeviceErrorCode.WARNING_IS_NOT_VAT_20_READY -> {
                    prepareIsNotVat20ReadyWarning()
                }

                // неизвестная версия ФФД
                DeviceErrorCode.WARNING_UNKNOWN_FD_VERSION -> {
                    prepareUnknownFdVersionWarning()
                }

                // устаревшая версия ФФД
                DeviceErrorCode.WARNING_OLD_DOCUMENT_FD_VERSION -> {
                    prepareOldDocumentFdVersionWarning(cashRegisterViewState)
                }

                // предупреждение - некорректный ИНН кассира
                DeviceErrorCode.WARNING_CASHIER_INN_IS_NOT_CORRECT -> {
                    prepareWarningCashierInnIsNotCorrect()
                }

                DeviceErrorCode.WARNING_LEGISLATIVE_CHANGE -> {
                    prepareWarningLegislativeChange()
                }

                // Ошибка, что некорректные данные о регистрации ККТ в ОФД
                DeviceErrorCode.ERROR_KKT_REGISTRATION_REPORT_INCORRECT_DATA -> {
                    prepareWarningIncorrectDataInRegistrationReport()
                }

                DeviceErrorCode.ERROR_KKM_LOW_BATTERY -> prepareKkmLowBatteryError()

                else -> null
            }
            // Null results from unhandled or unsupported states are dropped here.
            error?.also { dateErrorList.add(error) }
        }
        // добавляем системные предупреждения ККТ
        if (!cashRegisterViewState.kkmWarnings.isNullOrEmpty()) {
            // Each system warning becomes its own card with its title and message, all under the
            // single code WARNING_KKM_WARNINGS.
            cashRegisterViewState.kkmWarnings?.map {
                dateErrorList.add(
                    TextDeviceWarningImpl(
                        it.title,
                        it.message,
                        DeviceErrorCode.WARNING_KKM_WARNINGS
                    )
                )
            }
        }
        return dateErrorList
    }

    /**
     * Маппинг кода ошибки с ошибкой, требующей ручного вмешательства для установки времени кассы.
     * @param errorCode код ошибки, которая произошла.
     * @return ошибка [ActionDeviceErrorImpl], требующая ручного вмешательства или null.
     */
    private fun mapSetDateTimeErrorToList(errorCode: DeviceErrorCode?): DeviceError? {
        // Only ERROR_CAN_NOT_SET_TIME gives a card; its action runs setForceTimeToKkm again.
        return if (errorCode == DeviceErrorCode.ERROR_CAN_NOT_SET_TIME) {
            ActionDeviceErrorImpl(
                resourcesProvider.getString(R.string.cashboxes_failed_set_time_header),
                resourcesProvider.getString(R.string.cashboxes_repeat_text),
                DeviceErrorCode.ERROR_CAN_NOT_SET_TIME
            ) { setForceTimeToKkm() }
        } else null
    }

    private fun mapUnsentDocumentError(
        kkmDateTime: Date?,
        unsentDocumentsFirstFiscalDocumentTime: Date?,
        fiscalDocumentsCountForTransmit: Long?,
        unsentDocumentState: UnsentDocumentState?,
        errorCode: DeviceErrorCode?
    ): DeviceError? = if (errorCode == DeviceErrorCode.ERROR_UNSENT_DOCUMENT &&
        (unsentDocumentState == UnsentDocumentState.CRITICAL_UNSENT_RANGE_DIFFERENCE_DAYS
                || unsentDocumentState == UnsentDocumentState.NOT_CRITICAL_UNSENT_DIFFERENCE_DAYS)
    ) {
        // Counts the days between the KKM time and the first unsent document. In the two handled
        // states both dates must be non-null.
        val unsentRangeDays = differenceDateOnDays(
            kkmDateTime!!,
            unsentDocumentsFirstFiscalDocumentTime!!
        )
        // The header count is 30 minus the day difference. A difference of 25 gives 5, and since 5
        // > 3 the card is yellow; 28 gives 2 and the card is red. The description combines the day
        // count, the number of documents and the first unsent document's date in the default
        // locale.
        TextDeviceImpl(
            resourcesProvider.getQuantityString(
                R.plurals.cashboxes_error_unsent_documents_header,
                30 - unsentRangeDays, 30 - unsentRangeDays
            ),
            resourcesProvider.getString(
                R.string.cashboxes_error_unsent_documents_description,
                resourcesProvider.getQuantityString(
                    R.plurals.cashboxes_day_plurals,
                    unsentRangeDays, unsentRangeDays
                ),
                resourcesProvider.getQuantityString(
                    R.plurals.cashboxes_documents_plurals,
                    fiscalDocumentsCountForTransmit?.toInt()!!, fiscalDocumentsCountForTransmit
                ),
                SimpleDateFormat(
                    DateFormatTemplate.LONG_DATE_WITH_TIME.template,
                    Locale.getDefault()
                ).format(unsentDocumentsFirstFiscalDocumentTime)
            ),
            if (30 - unsentRangeDays > 3) ru.gardetra.retail.common.R.attr.retail_main_yellow
            else ru.gardetra.retail.common.R.attr.retail_main_red,
            DeviceErrorCode.ERROR_UNSENT_DOCUMENT
        )
    } else null

    /**
     * Вызывается после завершения проверки кассы.
     */
    @Synchronized
    private fun onCheckKkmComplete() {
        // Synchronized on the same monitor as updateDeviceList. It does nothing unless the KKM
        // result is a Success.
        val kkmDataWrapper = devicesDataWrapper.kkmDataWrapperResult as? Result.Success
        if (kkmDataWrapper != null) {
            val canShiftOpen = canShiftBeOpen(kkmDataWrapper.data.second)
            if (!isGettingSalesPointsFromCloudInProgress) {
                canBeOpenShift.value = canShiftOpen
            }
            canBeOpenShift.value = canShiftOpen
            // Loading stays on while the cloud fetch runs, unless the shift is already blocked.
            // The INN check that the cloud result feeds only adds a non-blocking warning, so it
            // cannot change a false into true.
            if (!isGettingSalesPointsFromCloudInProgress || !canShiftOpen) {
                cashRegisterViewState.isLoading.set(false)
                setIsCheckedCashRegister()
            }
        }
    }

    /**
     * Вызывается после завершения проверки платежного терминала.
     */
    private fun onCheckPaymentTerminalConnectionFinally() {
        // Clears only the terminal row's loading; the stored pair is replaced by the caller.
        devicesDataWrapper.paymentTerminalDataWrapper?.first?.isLoading?.set(false)
    }

    /**
     * Вызывается при завершении получения состояния ККТ.
     */
    private fun onCompleteGetKkmErrors() {
        // Applies the cloud sales point here when it arrived while the KKM check was running; the
        // cloud callback skipped that step in that case.
        if (cloudSalesPoint != null && !isGettingSalesPointsFromCloudInProgress) {
            setSalesPointFromCloud()
            updateDeviceList()
        }
        onCheckKkmComplete()
        // The flag is lowered only after the final state has been set.
        isCheckingKkmInProgress = false
    }

    /**
     * Вызывается после получения точки продаж с облака.
     */
    private fun onFinallyGetCurrentSalesPointsFromCloud() {
        // Also clears the row loading, since the KKM check will not wait for the cloud result any
        // more.
        isGettingSalesPointsFromCloudInProgress = false
        cashRegisterViewState.isLoading.set(false)
    }

    /**
     * Вызывается при обрывании связи с ККТ.
     */
    private fun onKkmNotConnectedEvent() {
        // Marks the shared state as disconnected and replaces every previous code with
        // ERROR_NO_CONNECTION, so canShiftBeOpen now returns false. The periodic poll calls
        // getDevicesWithErrors when the connection returns.
        cashRegisterViewState.cashRegister.isConnected = false
        devicesDataWrapper.kkmDataWrapperResult =
            Result.Success(Pair(cashRegisterViewState, mutableListOf(DeviceErrorCode.ERROR_NO_CONNECTION)))
        updateDeviceList()
        onCheckKkmComplete()
    }

    /**
     * Вызывается при завершении получения списка ошибок кассы.
     * @param result - результат получения списка ошибок кассы.
     */
    private fun onNextGetKkmErrors(result: Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>>) {
        // Stores the result as it is. A non-Success result makes setCashRegisterInfo show the row
        // with no cards.
        devicesDataWrapper.kkmDataWrapperResult = result
        updateDeviceList()
    }

    /**
     * Вызывается при успешном завершении печати тестового чека.
     */
    private fun onPrintSuccess() {
        // Replaces the printer pair with a checked view state (third argument true) and no error.
        // If there is no printer, nothing changes.
        val printerDataWrapper = devicesDataWrapper.printerDataWrapper
        printerDataWrapper?.first?.let { printerInfo ->
            printerInfo.printer?.also {
                devicesDataWrapper.printerDataWrapper = Pair(
                    PrinterViewState(
                        it,
                        printerInfo.workplace,
                        true
                    ), null
                )
                updateDeviceList()
            }
        }
    }

    /**
     * Вызывается при отмене проверки принтера.
     */
    private fun onPrinterCancelled() {
        // Cancels the running test print and closes its dialog.
        printTestTicketDisposable?.dispose()
        router.dismissPrinterDialog()
    }

    /**
     * Вызывается при неудачной попытке подключиться к принтеру.
     */
    private fun onPrinterIncorrectSettings() {
        // Shows the warning visibly. The Default variant below stores the same warning with
        // showError = false.
        setPrinterErrorState(interactor.preparePrinterIncorrectSettingsWarning())
    }

    /**
     * Вызывается при неудачной попытке подключиться к принтеру при настройках по умолчанию.
     */
    private fun onPrinterIncorrectSettingsDefault() {
        setPrinterErrorState(interactor.preparePrinterIncorrectSettingsWarning(), false)
    }

    /**
     * Вызывается когда печать тестовой страницы не удалась.
     */
    private fun onPrinterNotPrint() {
        // Stops the print job, closes the dialog and marks the printer as not printing.
        printTestTicketDisposable?.dispose()
        router.dismissPrinterDialog()
        setPrinterErrorState(interactor.preparePrinterNotPrintWarning())
    }

    /**
     * Вызывается при неудачной попытке подключиться к весам.
     */
    private fun onScalesIncorrectSettings() {
        // Shows the scales incorrect-settings warning through setScalesErrorState.
        setScalesErrorState(interactor.prepareScalesIncorrectSettingsWarning())
    }

    /**
     * Вызывается при успешном подключении к весам.
     */
    private fun onScalesSuccess() {
        // Mirrors onPrintSuccess for scales: a checked view state and no error, or no change when
        // there are no scales.
        val scalesDataWrapper = devicesDataWrapper.scalesDataWrapper
        scalesDataWrapper?.first?.let { scalesInfo ->
            scalesInfo.scales?.also {
                devicesDataWrapper.scalesDataWrapper = Pair(
                    ScalesViewState(
                        it,
                        scalesInfo.workplace,
                        true
                    ), null
                )
                updateDeviceList()
            }
        }
    }

    /**
     * Вызывается при отмене проверки сканнера.
     */
    private fun onScanCancelled() {
        // Only closes the QR dialog; the scanner row keeps its state.
        router.dismissQRDialog()
    }

    /**
     * Вызывается при успешном сканировании QR-кода.
     */
    private fun onScanSuccess() {
        // Mirrors onPrintSuccess for the scanner when the test code has been read.
        val scannerDataWrapper = devicesDataWrapper.scannerDataWrapper
        scannerDataWrapper?.first?.let { scannerInfo ->
            scannerInfo.scanner?.also {
                devicesDataWrapper.scannerDataWrapper = Pair(
                    ScannerViewState(
                        it, scannerInfo.workplace,
                        true
                    ), null
                )
                updateDeviceList()
            }
        }
    }

    /**
     * Вызывается при неудачной попытке подключиться к сканнеру.
     */
    private fun onScannerIncorrectSettings() {
        // Shows the incorrect-settings warning; it is called when the router cannot apply the
        // scanner settings.
        setScannerErrorState(interactor.prepareScannerIncorrectSettingsWarning())
    }

    /**
     * Вызывается при неудачной попытке подключиться к сканнеру при настройках по умолчанию.
     */
    private fun onScannerIncorrectSettingsDefault() {
        // Stores the warning with showError = false; used when loading connectable devices fails.
        setScannerErrorState(interactor.prepareScannerIncorrectSettingsWarning(), false)
    }

    /**
     * Вызывается при неуспешной попытке сканирования проверочного кода.
     */
    private fun onScannerNoScanning() {
        // Closes the QR dialog and shows the not-scanning warning.
        router.dismissQRDialog()
        setScannerErrorState(interactor.prepareScannerNotScanWarning())
    }

    /**
     * Вызывается при ошибке получения ошибок кассы.
     */
    private fun onThrowableGetKkmErrors() {
        // Clears the flag and the loading state only; canBeOpenShift keeps its last value.
        isCheckingKkmInProgress = false
        cashRegisterViewState.isLoading.set(false)
    }

    private fun openMoreDetailsManual() {
        // Opens the help page in an external app. It is the "more details" action of the time-sync
        // cards.
        CommonUtils.openLinkInExternalApp(context, "https://docs.vendor.example/help/roz/cashbox/korrect")
    }

    /**
     * Получение предупреждения об исчерпании ресурса крипто-сопроцессора.
     */
    private fun prepareCryptoCoProcessorResourceExhaustionWarning(
        cashRegisterViewState: CashRegisterViewState
    ): ShortTextDeviceWarningImpl {
        // The header and short text are plural forms chosen by the days left before FD expiry.
        // prepareImmediateReplacementCryptoCoProcessorError builds the same texts under an error
        // code.
        val fdLeftDaysBeforeExpiry = getFdLeftDaysBeforeExpiry(cashRegisterViewState)
        return ShortTextDeviceWarningImpl(
            resourcesProvider.getQuantityString(
                R.plurals.cashboxes_crypto_co_processor_resource_exhaustion_header,
                fdLeftDaysBeforeExpiry, fdLeftDaysBeforeExpiry
            ),
            resourcesProvider.getQuantityString(
                R.plurals.cashboxes_crypto_co_processor_resource_exhaustion_short_text,
                fdLeftDaysBeforeExpiry, fdLeftDaysBeforeExpiry
            ),
            resourcesProvider.getString(R.string.cashboxes_crypto_co_processor_resource_exhaustion_description),
            DeviceErrorCode.WARNING_CRYPTO_CO_PROCESSOR_RESOURCE_EXHAUSTION
        )
    }

    /**
     * Получение ошибки для отображения при критической ошибке ФД.
     */
    private fun prepareFdCriticalError(): ShortTextDeviceErrorImpl {
        return ShortTextDeviceErrorImpl(
            resourcesProvider.getString(R.string.cashboxes_fd_critical_error_header),
            resourcesProvider.getString(R.string.cashboxes_fd_critical_error_short_text),
            resourcesProvider.getString(R.string.cashboxes_fd_critical_error_description),
            DeviceErrorCode.ERROR_FD_CRITICAL_ERROR
        )
    }

    private fun prepareFdExpiredError(): ShortTextDeviceErrorImpl {
        return ShortTextDeviceErrorImpl(
            resourcesProvider.getString(R.string.cashboxes_fd_expired_header),
            resourcesProvider.getString(R.string.cashboxes_fd_expired_short_text),
            resourcesProvider.getString(R.string.cashboxes_fd_expired_description),
            DeviceErrorCode.ERROR_FD_EXPIRED
        )
    }

    /**
     * Получение ошибки для отображения при истечении срока действия ФД.
     */
    private fun prepareFdExpiryDateError(): TextDeviceErrorImpl {
        return TextDeviceErrorImpl(
            resourcesProvider.getString(R.string.cashboxes_fd_expiry_date_header),
            resourcesProvider.getString(R.string.cashboxes_fd_expiry_date_description),
            DeviceErrorCode.ERROR_FD_EXPIRY_DATE
        )
    }

    /**
     * Получение ошибки для отображения при переполнении памяти для ФД.
     */
    private fun prepareFdMemoryOverflowError(): TextDeviceErrorImpl {
        return TextDeviceErrorImpl(
            resourcesProvider.getString(R.string.cashboxes_fd_memory_overflow_header),
            resourcesProvider.getString(R.string.cashboxes_fd_memory_overflow_description),
            DeviceErrorCode.ERROR_FD_MEMORY_OVERFLOW
        )
    }

    /**
     * Получение ошибки для отображения при крайне исчерпанном ресурсе крипто-сопроцессора.
     */
    private fun prepareImmediateReplacementCryptoCoProcessorError(
        cashRegisterViewState: CashRegisterViewState
    ): ShortTextDeviceErrorImpl {
        // Same texts as the exhaustion warning, but as an error card with the
        // immediate-replacement code.
        val fdLeftDaysBeforeExpiry = getFdLeftDaysBeforeExpiry(cashRegisterViewState)
        return ShortTextDeviceErrorImpl(
            resourcesProvider.getQuantityString(
                R.plurals.cashboxes_crypto_co_processor_resource_exhaustion_header,
                fdLeftDaysBeforeExpiry, fdLeftDaysBeforeExpiry
            ),
            resourcesProvider.getQuantityString(
                R.plurals.cashboxes_crypto_co_processor_resource_exhaustion_short_text,
                fdLeftDaysBeforeExpiry, fdLeftDaysBeforeExpiry
            ),
            resourcesProvider.getString(R.string.cashboxes_crypto_co_processor_resource_exhaustion_description),
            DeviceErrorCode.ERROR_IMMEDIATE_REPLACEMENT_CRYPTO_CO_PROCESSOR
        )
    }

    /**
     * Получение ошибки для отображения в предупреждении о нефискальном режиме.
     */
    private fun prepareIsNotFiscalModeWarning(): ShortTextDeviceWarningImpl {
        return ShortTextDeviceWarningImpl(
            resourcesProvider.getString(R.string.cashboxes_warning_is_not_fiscal_mode_header),
            resourcesProvider.getString(R.string.cashboxes_warning_is_not_fiscal_mode_short_text),
            resourcesProvider.getString(R.string.cashboxes_warning_is_not_fiscal_mode_description),
            DeviceErrorCode.WARNING_IS_NOT_FISCAL_MODE
        )
    }

    /**
     * Получение предупреждения о неготовности кассы к НДС 20%.
     */
    private fun prepareIsNotVat20ReadyWarning(): ShortTextDeviceWarningImpl {
        return ShortTextDeviceWarningImpl(
            resourcesProvider.getString(R.string.cashboxes_is_not_vat_20_ready_header),
            resourcesProvider.getString(R.string.cashboxes_is_not_vat_20_ready_short_text),
            resourcesProvider.getString(R.string.cashboxes_is_not_vat_20_ready_description),
            DeviceErrorCode.WARNING_IS_NOT_VAT_20_READY
        )
    }

    /**
     * Получение ошибки о критичном разряде батареи.
     */
    private fun prepareKkmLowBatteryError(): ShortTextDeviceErrorImpl {
        return ShortTextDeviceErrorImpl(
            resourcesProvider.getString(R.string.cashboxes_kkm_low_battery),
            resourcesProvider.getString(R.string.cashboxes_kkm_low_battery_short_text),
            resourcesProvider.getString(R.string.cashboxes_kkm_low_battery_description),
            DeviceErrorCode.ERROR_KKM_LOW_BATTERY
        )
    }

    /**
     * Получение ошибки для отображения при отстутствии подключения к кассе.
     */
    private fun prepareNoConnectionError(): ShortTextDeviceErrorImpl {
        return ShortTextDeviceErrorImpl(
            resourcesProvider.getString(R.string.cashboxes_no_connection_kkt_header),
            resourcesProvider.getString(R.string.cashboxes_no_connection_kkt_short_text),
            resourcesProvider.getString(R.string.cashboxes_no_connection_kkt_description),
            DeviceErrorCode.ERROR_NO_CONNECTION
        )
    }

    /**
     * Получение предупреждения о функционале акцизных товаров.
     */
    private fun prepareNotExcisableGoodsFeatureWarning(): LinkTextDeviceWarningImpl {
        return LinkTextDeviceWarningImpl(
            resourcesProvider.getString(R.string.cashboxes_not_excisable_goods_feature_header),
            resourcesProvider.getString(R.string.cashboxes_not_excisable_goods_feature_description),
            resourcesProvider.getString(R.string.cashboxes_more_details),
            resourcesProvider.getString(R.string.cashboxes_repeat_text),
            DeviceErrorCode.WARNING_NOT_EXCISABLE_GOODS_FEATURE,
            { router.openUrlInBrowser("https://docs.vendor.example/help/roz/admin/alco") }
        )
    }

    /**
     * Получение ошибки для отображения при превышении времени ожидания сообщения от ОФД.
     */
    private fun prepareOfdWaitingTimeExceededError(): TextDeviceWarningImpl {
        return TextDeviceWarningImpl(
            resourcesProvider.getString(R.string.cashboxes_error_ofd_waiting_time_exceeded_header),
            resourcesProvider.getString(R.string.cashboxes_error_ofd_waiting_time_exceeded_description),
            DeviceErrorCode.ERROR_OFD_WAITING_TIME_EXCEEDED
        )
    }

    /**
     * Получение ошибки для отображения в предупреждении о старой версии ФФД.
     */
    private fun prepareOldDocumentFdVersionWarning(cashRegisterViewState: CashRegisterViewState): LinkShortTextDeviceWarningImpl {
        // Looks up the version name from the KKM's document version code; an unknown or missing
        // code gives an empty string. The "more details" action opens a help page in the browser.
        val fdVersion = DocumentFdVersion.getDocumentFdVersionByCode(cashRegisterViewState.kkmInfoInside?.documentKktVersion)?.versionName ?: ""
        return LinkShortTextDeviceWarningImpl(
            resourcesProvider.getString(R.string.cashboxes_old_document_fd_version_header),
            resourcesProvider.getString(R.string.cashboxes_old_document_fd_version_short_text, fdVersion, "31.12.2018"),
            resourcesProvider.getString(R.string.cashboxes_more_details),
            resourcesProvider.getString(R.string.cashboxes_old_document_fd_version_description),
            resourcesProvider.getString(R.string.cashboxes_repeat_text),
            DeviceErrorCode.WARNING_OLD_DOCUMENT_FD_VERSION,
            { router.openUrlInBrowser("https://docs.vendor.example/help/equipment/fr/find_out_ffd") }
        )
    }

    /**
     * Получение предупреждения о несоответствии систем налогообложения.
     */
    private fun prepareTaxSystemMismatchWarning(
        cashRegisterViewState: CashRegisterViewState,
        listOfKkmTaxSystem: MutableLiveData<List<TaxSystem>>,
        listOfDeviceDisabledTaxSystem: MutableLiveData<List<TaxSystem>>
    ): DeviceWarningMismatchTaxSystems {
        // The title is the device name and the short title is the sales point name, each falling
        // back to an empty string. The refund text is underlined, and tapping it opens the
        // mismatch screen with the current lists, or empty ones.
        return DeviceWarningMismatchTaxSystems(
            title = cashRegisterViewState.cashRegister.deviceName ?: "",
            shortTitle = salePointName.value ?: "",
            refundDescription = setUnderlineSpan(resourcesProvider.getString(R.string.cashboxes_refund_fix)),
            refundDescriptionClick = {
                router.showMismatchTaxSystemFragment(
                    cashRegisterViewState,
                    listOfKkmTaxSystem.value ?: emptyList(),
                    listOfDeviceDisabledTaxSystem.value ?: emptyList()
                )
            }
        )
    }

    /**
     * Получение ошибки для отображения при неизвестной версии ФФД.
     */
    private fun prepareUnknownFdVersionWarning(): TextDeviceWarningImpl {
        return TextDeviceWarningImpl(
            resourcesProvider.getString(R.string.cashboxes_unknown_fd_version_header),
            resourcesProvider.getString(R.string.cashboxes_old_document_fd_version_description),
            DeviceErrorCode.WARNING_UNKNOWN_FD_VERSION
        )
    }

    /**
     * Получение ошибки для отображения в случае непредвиденных ошибок.
     */
    private fun prepareUnknownWarning(): ShortTextDeviceWarningImpl {
        return ShortTextDeviceWarningImpl(
            resourcesProvider.getString(R.string.cashboxes_warning_unknown_header),
            resourcesProvider.getString(R.string.cashboxes_warning_unknown_short_text),
            resourcesProvider.getString(R.string.cashboxes_warning_unknown_description),
            DeviceErrorCode.WARNING_UNKNOWN
        )
    }

    /**
     * Получение критической ошибки о неотправленных в ОФД документах.
     */
    private fun prepareUnsentDocumentCriticalError(): ShortTextDeviceErrorImpl {
        return ShortTextDeviceErrorImpl(
            resourcesProvider.getString(R.string.cashboxes_error_unsent_documents_critical_header),
            resourcesProvider.getString(R.string.cashboxes_error_unsent_documents_critical_short_text),
            resourcesProvider.getString(R.string.cashboxes_error_unsent_documents_critical_description),
            DeviceErrorCode.ERROR_UNSENT_DOCUMENT_CRITICAL
        )
    }

    /**
     * Получение ошибки для отображения в предупреждении когда не удалось получить данные о выбранном складе.
     */
    private fun prepareWarehouseNotFoundError(): TextDeviceErrorImpl {
        return TextDeviceErrorImpl(
            resourcesProvider.getString(R.string.cashboxes_missing_warehouse_header),
            resourcesProvider.getString(R.string.cashboxes_missing_warehouse_description),
            DeviceErrorCode.WAREHOUSE_NOT_FOUND_ERROR
        )
    }

    /**
     * Получение предупреждения о некорректном ИНН кассира.
     */
    private fun prepareWarningCashierInnIsNotCorrect(): LinkShortTextDeviceWarningImpl {
        // The link action opens the help page about editing a user in the browser.
        return LinkShortTextDeviceWarningImpl(
            resourcesProvider.getString(R.string.cashboxes_cashier_inn_is_not_correct_header),
            resourcesProvider.getString(R.string.cashboxes_cashier_inn_is_not_correct_short_text),
            resourcesProvider.getString(R.string.cashboxes_more_details),
            resourcesProvider.getString(R.string.cashboxes_cashier_inn_is_not_correct_description),
            resourcesProvider.getString(R.string.cashboxes_repeat_text),
            DeviceErrorCode.WARNING_CASHIER_INN_IS_NOT_CORRECT,
            { router.openUrlInBrowser("https://docs.vendor.example/help/userlaw/edit_user") }
        )
    }

    /**
     * Возвращает ошибку для отображения в случае некорректных данных в отчёте о регистрации ККТ в ОФД.
     * @return ошибка для отображения в случае некорректных данных в отчёте о регистрации ККТ в ОФД.
     */
    private fun prepareWarningIncorrectDataInRegistrationReport(): TextDeviceErrorImpl {
        return TextDeviceErrorImpl(
            resourcesProvider.getString(R.string.cashboxes_error_incorrect_kkt_registration_report_data),
            resourcesProvider.getString(R.string.cashboxes_error_incorrect_kkt_registration_report_data_description),
            DeviceErrorCode.ERROR_KKT_REGISTRATION_REPORT_INCORRECT_DATA
        )
    }

    /**
     * Получение ошибки для отображения в предупреждении когда ИНН кассы не соответствует ИНН компании облака.
     */
    private fun prepareWarningInnNotEqual(): ShortTextDeviceWarningImpl {
        return ShortTextDeviceWarningImpl(
            resourcesProvider.getString(R.string.cashboxes_inn_not_equal_header),
            resourcesProvider.getString(R.string.cashboxes_inn_not_equal_short_text),
            resourcesProvider.getString(R.string.cashboxes_inn_not_equal_description),
            DeviceErrorCode.WARNING_INN_NOT_EQUAL
        )
    }

    /**
     * Получение предупреждения об изменении законодательства.
     * Кнопка отключает обязательное указание номенклатуры при продаже
     * и убирает предупреждение, если настройка отключилась.
     */
    private fun prepareWarningLegislativeChange(): DeviceWarningLegislativeChange {
        return DeviceWarningLegislativeChange(
            resourcesProvider.getString(R.string.cashboxes_warning_legislative_change_header),
            resourcesProvider.getString(R.string.cashboxes_warning_legislative_change_short_text),
            resourcesProvider.getString(R.string.cashboxes_warning_legislative_change_description),
            resourcesProvider.getString(R.string.cashboxes_warning_legislative_change_button_text)
        ) {
            // Works only when retailSettings are present. The warning code is removed only when
            // the returned settings show the nomenclature requirement switched off.
            cashRegisterViewState.retailSettings?.let {
                val disposable = interactor.disableSaleRequireNomenclature(it)
                    .subscribe(
                        { settings ->
                            if (!settings.paymentSettings.saleSettings.saleRequireNomenclature) {
                                removeCashRegisterErrors(DeviceErrorCode.WARNING_LEGISLATIVE_CHANGE)
                            }
                        },
                        {
                            Timber.e(it)
                        }
                    )
                addDisposableWrapper(disposable)
            }
        }
    }

    /**
     * Печать тестовой страницы.
     */
    internal fun printTestTicket(printerConnection: DeviceConnectionInside) {
        // The disposable is stored in a field, not in addDisposableWrapper. doFinally closes the
        // printer dialog on success, on error and on dispose. Any failure shows the
        // incorrect-settings warning.
        val printing = interactor.printTestTicket(printerConnection)
        printTestTicketDisposable = printing
            .doFinally { router.dismissPrinterDialog() }
            .subscribe(
                { onPrintSuccess() },
                {
                    onPrinterIncorrectSettings()
                    Timber.e(it)
                }
            )
    }

    /**
     * Удаление всех ошибок синхронизации времени.
     */
    private fun removeAllSyncTimeErrors() {
        // Removes every code that DeviceErrorCode.getErrorCodesForSyncTime lists.
        removeCashRegisterErrors(*DeviceErrorCode.getErrorCodesForSyncTime())
    }

    /**
     * Удаление ошибок для касс.
     * @param ignoredErrors - игнорируемые ошибки.
     */
    private fun removeCashRegisterErrors(vararg ignoredErrors: DeviceErrorCode) {
        // If the stored result was not a Success, it becomes a Success with an empty list. For
        // example, [ERROR_SYNC_TIME_REQUIRED] with that code removed leaves an empty list, so
        // isChecked becomes true before the rebuild.
        val newErrorList = getCashRegisterErrors(*ignoredErrors)
        cashRegisterViewState.isChecked.set(newErrorList.isEmpty())
        // Replaces the wrapper with a copy holding the new result rather than editing the old one,
        // then rebuilds the list and computes canBeOpenShift again.
        devicesDataWrapper = devicesDataWrapper.copy(
            kkmDataWrapperResult = Result.Success(
                Pair(
                    cashRegisterViewState,
                    newErrorList
                )
            )
        )
        updateDeviceList()
        onCheckKkmComplete()
    }

    private fun resetShowIncompatibleVersionErrorFlag() {
        // Resets the flag so the next incompatibility can show the error again.
        showIncompatibleVersionError.value = false
    }

    /**
     * Установка обернутой в [Result] информации и ошибках кассы.
     */
    private fun setCashRegisterInfo(
        viewStateResultWrapper: Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>>,
        devicesList: MutableList<Any?>
    ) {
        // A non-Success result adds only the cash register row, with no cards.
        if (viewStateResultWrapper !is Result.Success) {
            devicesList.add(cashRegisterViewState)
            return
        }
        val registerInfo = viewStateResultWrapper.data.first
        val errorList: MutableList<DeviceErrorCode> = mutableListOf()
        errorList.addAll(viewStateResultWrapper.data.second)
        // Cards are built from the incoming state before its fields are copied into the shared
        // instance.
        val activeKkmErrors = mapSafeGetActiveKkmErrors(registerInfo, errorList)

        // Copies the new data into the existing instance instead of replacing it. The isLoading,
        // isChecked and hasErrors flags are not copied and stay with this instance.
        with(cashRegisterViewState) {
            cashRegister = registerInfo.cashRegister
            unsentDocumentState = registerInfo.unsentDocumentState
            kkmInfoInside = registerInfo.kkmInfoInside
            salesPointTaxSystems = registerInfo.salesPointTaxSystems
            salesPoints = registerInfo.salesPoints
            timeZones = registerInfo.timeZones
            kkmWarnings = registerInfo.kkmWarnings
            retailSettings = registerInfo.retailSettings
            dateTimeCheckViewState = registerInfo.dateTimeCheckViewState
            ofdu = registerInfo.ofdu
        }

        // hasErrors counts only cards that were actually built; skipped codes do not count.
        cashRegisterViewState.hasErrors.set(activeKkmErrors.isNotEmpty())
        // Must come after hasErrors is set, because setIsCheckedCashRegister reads it.
        setIsCheckedCashRegister()
        devicesList.add(cashRegisterViewState)
        devicesList.addAll(activeKkmErrors)
    }

    /**
     * Производится принудительная установка времени на кассу и обновление информации по ней.
     */
    private fun setForceTimeToKkm() {
        // Hides the confirmation before sending the time.
        warningSycTimeDialog.value = null
        // The call runs on the io scheduler and its results come back on the main thread to
        // setForceTimeToKkmResult.
        val disposable = interactor.safeSetDateTimeToKkm()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setForceTimeToKkmResult(this, it) },
                { Timber.e(it) }
            )
        addDisposableWrapper(disposable)
    }

    private fun setForceTimeToKkmResult(model: DeviceListViewModel, result: Result<*>) {
        // Loading shows progress; Success and Failed hide it. On Success, a null code removes all
        // time-sync codes, WARNING_SET_TIME asks for confirmation, and any other code adds a retry
        // card, but only ERROR_CAN_NOT_SET_TIME maps to one.
        when (result) {
            is Result.Success<*> -> {
                // The cast requires the Success data to be a DeviceErrorCode or null.
                val errorCode = result.data as DeviceErrorCode?
                when {
                    errorCode != null -> {
                        when (errorCode) {
                            DeviceErrorCode.WARNING_SET_TIME -> {
                                model.warningSycTimeDialog.value = model.cashRegisterViewState.dateTimeCheckViewState
                            }
                            else -> {
                                model.mapSetDateTimeErrorToList(errorCode)?.also { error ->
                                    model.addError(error)
                                }
                            }
                        }
                    }
                    else -> {
                        // если ошибки отсутствуют - убираем только ошибки синхронизации времени со списка ошибок
                        model.removeAllSyncTimeErrors()
                    }
                }
                model.router.hideProgress()
            }
            is Result.Failed -> {
                model.router.hideProgress()
            }
            is Result.Loading -> {
                model.router.showProgress(model.resourcesProvider.getString(R.string.cashboxes_setting_kkt_time))
            }
        }
    }

    /**
     * Установка данных того, кассовый аппарат прошел проверку или нет.
     */
    private fun setIsCheckedCashRegister() {
        // isChecked is true only when the row has no errors, is not loading and is connected.
        cashRegisterViewState.isChecked.set(
            !cashRegisterViewState.hasErrors.get()
                    && !cashRegisterViewState.isLoading.get()
                    && cashRegisterViewState.isConnected
        )
    }

    /**
     * Установка значения доступности кнопки открыть смену.
     */
    private fun setIsOpenShiftButtonEnabled(isEnabled: Boolean) {
        // Disabling the button also raises isCheckingKkmInProgress. That keeps the USB receiver,
        // the periodic check and getDevicesWithErrors from starting while the open-shift check
        // runs. doOnEvent in onOpenShift lowers it again.
        isCheckingKkmInProgress = !isEnabled
        canBeOpenShift.value = isEnabled
        // The row's loading indicator follows the flag, so it is shown exactly while the
        // open-shift check runs.
        cashRegisterViewState.isLoading.set(isCheckingKkmInProgress)
    }

    /**
     * Установка информации по платежному терминалу.
     */
    private fun setPaymentTerminalInfo(
        paymentTerminalDataWrapper: Pair<PaymentTerminalViewState, PaymentTerminalError?>,
        list: MutableList<Any?>
    ) {
        // Attaches fresh click handlers to the error on every rebuild. The first retries the
        // terminal check, the second opens terminal settings.
        val terminalInfo = paymentTerminalDataWrapper.first
        val terminalError = paymentTerminalDataWrapper.second
            ?.apply {
                buttonClick = { checkPaymentTerminalConnection() }
                secondButtonClick = {
                    router.showPaymentTerminalSettingsFragment(terminalInfo?.paymentTerminal!!, terminalInfo.workplace)
                }
            }
        // Adds both the terminal state and its error; a null error is dropped later by
        // filterNotNull.
        list.add(terminalInfo)
        list.add(terminalError)
    }

    /**
     * Установка статуса ошибки принтера.
     * @param printerError - ошибка принтера.
     * @param showError - флаг отображения ошибки.
     */
    private fun setPrinterErrorState(printerError: PrinterError, showError: Boolean = true) {
        // Does nothing without a printer pair and view state. The new PrinterViewState is built
        // without the checked argument, so the printer is no longer marked as checked.
        devicesDataWrapper.printerDataWrapper?.also { printerStatusWrapper ->
            printerStatusWrapper.first?.let { printerInfo ->
                printerError.setShowError(showError)
                devicesDataWrapper.printerDataWrapper = Pair(
                    PrinterViewState(printerInfo.printer, printerInfo.workplace),
                    printerError
                )
                updateDeviceList()
            }
        }
    }

    /**
     * Установка информации по принтеру.
     */
    private fun setPrinterInfo(
        printerDataWrapper: Pair<PrinterViewState, DeviceError.CheckDeviceByButtonError?>,
        list: MutableList<Any?>
    ) {
        // The first button closes nothing; it opens the printer dialog and starts a test print,
        // but only if the printer has a connection. The second opens printer settings.
        val printerInfo = printerDataWrapper.first
        val printerError = printerDataWrapper.second?.apply {
            buttonClick = {
                printerInfo?.printer?.connection?.let { connection ->
                    router.showPrinterDialog()
                    printTestTicket(connection)
                }
            }
            secondButtonClick = { router.showPrinterSettingsFragment(printerInfo?.printer, printerInfo?.workplace) }
        }
        list.add(printerInfo)
        list.add(printerError)
    }

    /**
     * Установка точки продаж с облака.
     */
    private fun setSalesPoint(salesPoint: SalesPoint) {
        // Stores the point and reapplies it straight away, which also reruns the INN check.
        cloudSalesPoint = salesPoint
        setSalesPointFromCloud()
    }

    /**
     * Установка точки продаж и значения совпадения ИНН компании с ИНН кассы.
     */
    private fun setSalesPointFromCloud() {
        // Reads the volatile field once, so the null check and its use see the same value.
        val cloudSalesPoint = this.cloudSalesPoint
        if (cloudSalesPoint != null) {
            cashRegisterViewState.salesPoints = listOf(cloudSalesPoint)
            val kkmDataWrapperResult = devicesDataWrapper.kkmDataWrapperResult
            // Without a Success result it starts from an empty code list.
            val errorList = if (kkmDataWrapperResult is Result.Success) {
                kkmDataWrapperResult.data.second
            } else emptyList()
            // Always stores a Success pairing the shared state with the INN-adjusted codes.
            devicesDataWrapper.kkmDataWrapperResult = Result.Success(
                Pair(cashRegisterViewState, checkSalesPointAndKkmInn(errorList))
            )
        }
    }

    /**
     * Установка статуса ошибки весов.
     * @param scalesError - ошибка весов.
     */
    private fun setScalesErrorState(scalesError: ScalesError) {
        val scalesDataWrapper = devicesDataWrapper.scalesDataWrapper
        // Unlike the printer and scanner variants, this always shows the error, and it also clears
        // the old scales loading state.
        scalesDataWrapper?.first?.run {
            isLoading.set(false)
            scalesError.setShowError(true)
            devicesDataWrapper.scalesDataWrapper = Pair(
                ScalesViewState(scales, workplace),
                scalesError
            )
            updateDeviceList()
        }
    }

    /**
     * Установка информации по весам.
     */
    private fun setScalesInfo(
        scalesDataWrapper: Pair<ScalesViewState, DeviceError.CheckDeviceByButtonError?>,
        list: MutableList<Any?>
    ) {
        val scalesInfo = scalesDataWrapper.first
        // The first button rechecks the scales when a connection exists; the second opens scales
        // settings.
        val scalesError = scalesDataWrapper.second?.apply {
            buttonClick = {
                scalesInfo?.scales?.connection?.let { connection ->
                    checkScalesConnection(connection)
                }
            }
            secondButtonClick = { router.showScalesSettingsFragment(scalesInfo?.scales, scalesInfo?.workplace) }
        }
        list.add(scalesInfo)
        list.add(scalesError)
    }

    /**
     * Установка статуса ошибки сканнера.
     * @param scannerError - ошибка сканнера.
     * @param showError - отображать ошибку или нет.
     */
    private fun setScannerErrorState(scannerError: ScannerError, showError: Boolean = true) {
        devicesDataWrapper.scannerDataWrapper?.also { scannerStatusWrapper ->
            scannerStatusWrapper.first?.let { scannerInfo ->
                scannerError.setShowError(showError)
                devicesDataWrapper.scannerDataWrapper = Pair(
                    ScannerViewState(scannerInfo.scanner, scannerInfo.workplace),
                    scannerError
                )
                updateDeviceList()
            }
        }
    }

    /**
     * Установка информации по сканнеру.
     */
    private fun setScannerInfo(
        scannerDataWrapper: Pair<ScannerViewState, DeviceError.CheckDeviceByButtonError?>,
        list: MutableList<Any?>
    ) {
        val scannerInfo = scannerDataWrapper.first
        // The first button starts the QR scan check when a connection exists; the second opens
        // scanner settings.
        val scannerError = scannerDataWrapper.second?.apply {
            buttonClick = {
                scannerInfo?.scanner?.connection?.let { connection ->
                    startScannerCheck(connection)
                }
            }
            secondButtonClick = { router.showScannerSettingsFragment(scannerInfo?.scanner, scannerInfo?.workplace) }
        }
        list.add(scannerInfo)
        list.add(scannerError)
    }

    /**
     * Установка времени на кассу.
     * @param dateTimeSet - true, если время можно установить на кассу напрямую,
     * иначе открываются настройки даты и времени.
     */
    private fun setTime(dateTimeSet: Boolean) {
        // True writes the time to the KKM with the danger check; false opens the system date and
        // time settings.
        if (dateTimeSet) {
            setTimeWithDangerCheck()
        } else {
            router.showDateTimeSettings()
        }
    }

    /**
     * Установка подчеркивания для строки.
     */
    private fun setUnderlineSpan(description: String): SpannableString {
        return SpannableString(description).apply {
            // Underlines the whole string, from 0 to its length.
            setSpan(UnderlineSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Показ ошибки несовместимости версии приложения, если она ещё не показана.
     */
    private fun showIncompatibleVersionErrorIfNeeded() {
        // Writes only when the value is not already true, so observers are not notified again
        // while the error is showing.
        if (showIncompatibleVersionError.value != true) showIncompatibleVersionError.value = true
    }

    /**
     * Проверки подключения Ккм с интервалом.
     */
    private fun startPeriodicalKkmConnectionCheck() {
        // Ticks at once and then every 10 seconds. onBackpressureDrop and maxConcurrency 1 drop
        // ticks while a check is still pending, so only one check runs at a time.
        addDisposableWrapper(
            Flowable.interval(0L, 10L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .flatMapSingle({
                    // While any check runs, the poll reports the current connection state, which
                    // the subscriber treats as no change.
                    if (isBlockedCheckConnectionChange()) {
                        return@flatMapSingle Single.just(cashRegisterViewState.cashRegister.isConnected)
                    } else {
                        isPeriodicalCheckKkmConnectionInProgress = true
                        return@flatMapSingle interactor.checkConnection(cashRegisterViewState.cashRegister)
                    }

                }, false, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        isPeriodicalCheckKkmConnectionInProgress = false
                        // Acts only on a change. For example, a state of false and a result of
                        // true starts a full recheck, while true becoming false shows the
                        // no-connection card.
                        if (it != cashRegisterViewState.cashRegister.isConnected) {
                            if (it) {
                                getDevicesWithErrors()
                            } else {
                                onKkmNotConnectedEvent()
                            }
                        }
                    },
                    {
                        // An error ends this stream, so a new poll is started.
                        // isSetSubscriptionOnKkmConnectionChange stays true and no second poll is
                        // added by updateDeviceList.
                        isPeriodicalCheckKkmConnectionInProgress = false
                        startPeriodicalKkmConnectionCheck()
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Подключение сканнера и запуск сканирования проверочной строки.
     */
    internal fun startScannerCheck(scannerConnection: DeviceConnectionInside) {
        // Opens the dialog first, because addScanner closes it again if the settings are rejected.
        // Scanning then starts with onScanSuccess as its callback.
        router.showQRDialog()
        addScanner(scannerConnection)
        router.startScanner { onScanSuccess() }
    }

    private fun subscribeToTaxEditSavedEvent() {
        // Each saved tax edit reruns only the KKM check, not the other devices.
        subscriptionToTaxSaveEvent = rxBus.subscribe(TaxEditKkmSaved::class.java)
            .subscribe { getKkmWithErrors() }
    }

    /**
     * Обновления списка устройств в чек-листе открытия смены.
     */
    @Synchronized
    private fun updateDeviceList() {
        // Synchronized with onCheckKkmComplete. The order is the cash register row and its cards,
        // then terminal, scanner, printer and scales, with null entries removed. postValue allows
        // calls from background callbacks.
        with(devicesDataWrapper) {
            val devicesList: MutableList<Any?> = mutableListOf()
            setCashRegisterInfo(kkmDataWrapperResult, devicesList)
            paymentTerminalDataWrapper?.also { setPaymentTerminalInfo(it, devicesList) }
            scannerDataWrapper?.also { setScannerInfo(it, devicesList) }
            printerDataWrapper?.also { setPrinterInfo(it, devicesList) }
            scalesDataWrapper?.also { setScalesInfo(it, devicesList) }
            deviceList.postValue(devicesList.filterNotNull())
        }
        // The first rebuild after construction or after getDevicesWithErrors starts the connection
        // poll.
        if (!isSetSubscriptionOnKkmConnectionChange) {
            isSetSubscriptionOnKkmConnectionChange = true
            startPeriodicalKkmConnectionCheck()
        }
    }

    /**
     * Обновление списка устройств с предупреждением о неизвестной ошибке.
     */
    private fun updateDeviceListWithUnknownWarning() {
        // Used when loading the default device data fails.
        updateDeviceListWithWarning(DeviceErrorCode.WARNING_UNKNOWN)
    }


    /**
     * Обновление списка устройств с указанием предупреждения.
     * @param deviceErrorCode - текущий код ошибки.
     */
    private fun updateDeviceListWithWarning(deviceErrorCode: DeviceErrorCode) {
        // Replaces the whole list with the cards for this one code.
        // canShiftBeOpen([WARNING_UNKNOWN]) returns false, so the open-shift button is disabled.
        val errors = listOf(deviceErrorCode)
        cashRegisterViewState.hasErrors.set(true)
        cashRegisterViewState.isChecked.set(false)
        deviceList.value = mapSafeGetActiveKkmErrors(cashRegisterViewState, errors)
        canBeOpenShift.value = canShiftBeOpen(errors)
    }

    /**
     * Обновление списка ошибок по времени устройств.
     */
    private fun updateDeviceTimeErrors(
        kkmDateTime: Date?,
        dateTimeReference: Date?,
        errorCode: DeviceErrorCode
    ) {
        // Adds the time card to deviceList directly, then rebuilds from the wrapper and computes
        // canBeOpenShift again.
        mapCheckSettingDateTimeErrorToList(cashRegisterViewState, kkmDateTime, dateTimeReference, errorCode)?.also {
            addError(it)
        }
        updateDeviceList()
        onCheckKkmComplete()
    }

    override fun checkPaymentTerminalConnection() {
        // The flag and the row loading are set before the call, and both result paths clear them.
        isCheckingTerminalInProgress = true
        devicesDataWrapper.paymentTerminalDataWrapper?.first?.isLoading?.set(true)
        val disposable = interactor.checkPaymentTerminalConnection()
            .subscribe(
                {
                    onCheckPaymentTerminalConnectionFinally()
                    // Replaces the whole terminal pair with the checked result.
                    devicesDataWrapper.paymentTerminalDataWrapper = it
                    updateDeviceList()
                    isCheckingTerminalInProgress = false
                }, {
                    isCheckingTerminalInProgress = false
                    onCheckPaymentTerminalConnectionFinally()
                    updateDeviceList()
                    Timber.e(it)
                }
            )
        addDisposableWrapper(disposable)
    }

    override fun getDevicesWithErrors() {
        // Only one full check runs at a time; later calls during a run are ignored.
        if (isCheckingKkmInProgress) return

        isCheckingKkmInProgress = true
        isSetSubscriptionOnKkmConnectionChange = false
        // Clearing the container cancels the running device checks and the poll. Reset the
        // subscription flag first so the next rebuild starts a new poll.
        compositeDisposable.clear()
        // Checks cancelled by the clear never reach their callbacks, so their flags are lowered here.
        isPeriodicalCheckKkmConnectionInProgress = false
        isCheckingTerminalInProgress = false
        isCheckingConnectableDevicesInProgress = false
        isGettingSalesPointsFromCloudInProgress = false
        isCheckingScalesInfoInProgress = false
        // Shows loading on the cash register and terminal rows until their checks report.
        cashRegisterViewState.isLoading.set(true)
        devicesDataWrapper.paymentTerminalDataWrapper?.first?.isLoading?.set(true)
        val disposable = interactor.getDevicesWithDefaultErrors()
            .subscribe(
                {
                    // Shows the default data first, then starts the KKM, terminal,
                    // connectable-device and scales checks in parallel.
                    devicesDataWrapper = it
                    updateDeviceList()
                    getKkmWithErrors()
                    checkPaymentTerminalConnection()
                    getConnectableDevicesInfo()
                    getScalesInfo()
                }, {
                    // On failure it lowers the KKM and cloud flags and shows the unknown warning
                    // in place of the list.
                    isCheckingKkmInProgress = false
                    onFinallyGetCurrentSalesPointsFromCloud()
                    updateDeviceListWithUnknownWarning()
                    Timber.e(it)
                }
            )
        addDisposableWrapper(disposable)
    }

    override fun getKkmTime() {
        // Nothing happens while the KKM is disconnected.
        if (cashRegisterViewState.isConnected) {
            val disposable = interactor.safeCheckSettingsTime(cashRegisterViewState.cashRegister)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { getKkmTimeResult(this, it) },
                    { Timber.e(it) }
                )
            addDisposableWrapper(disposable)
        }
    }

    private fun getKkmTimeResult(model: DeviceListViewModel, result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                // The cast requires the Success data to be a pair of a check view state and an
                // error code, either of which may be null.
                val pair = result.data as Pair<DateTimeCheckViewState?, DeviceErrorCode?>
                val dateTimeCheckViewState = pair.first
                val errorCode = pair.second
                // Stores the new check state so later confirmation dialogs use it.
                model.cashRegisterViewState.dateTimeCheckViewState = dateTimeCheckViewState
                val dateTimeReference = dateTimeCheckViewState?.dateTimeCheckStatus?.dateTimeReference
                val kkmDateTime = dateTimeCheckViewState?.dateTimeCheckStatus?.kkmLastFiscalDocumentDateTime
                // With no error, it removes the two time codes and rebuilds the list.
                if (errorCode == null) {
                    model.removeCashRegisterErrors(
                        DeviceErrorCode.ERROR_CAN_NOT_GET_TIME,
                        DeviceErrorCode.ERROR_SYNC_TIME_REQUIRED
                    )
                } else {
                    // dateTimeReference ends up as deviceTime, and the last fiscal document time
                    // as lastFiscalDocumentTime, in mapCheckSettingDateTimeErrorToList.
                    model.updateDeviceTimeErrors(dateTimeReference, kkmDateTime, errorCode)
                }
                model.router.hideProgress()
            }
            is Result.Failed -> {
                model.router.hideProgress()
            }
            is Result.Loading -> {
                model.router.showProgress(model.resourcesProvider.getString(R.string.cashboxes_getting_kkt_time))
            }
        }
    }

    override fun onCleared() {
        // Undoes the registration made in init, ends the interactor's subscription and disposes
        // the two disposables held outside addDisposableWrapper.
        context.unregisterReceiver(usbBroadcastReceiver)
        interactor.disableSubscription()
        printTestTicketDisposable?.dispose()
        subscriptionToTaxSaveEvent?.dispose()
        super.onCleared()
    }

    override fun onContentAction(actionId: String, data: Bundle?) {
        // Unknown action ids are ignored.
        when (actionId) {
            "INCOMPATIBLE_VERSION_ERROR_SUBMIT" -> resetShowIncompatibleVersionErrorFlag()
            "SUBMIT_TIME" -> setForceTimeToKkm()
            "SCAN_CANCEL" -> onScanCancelled()
            "PRINTER_NOT_PRINT" -> onPrinterNotPrint()
            "DEVICE_MEMORY_CLEAR" -> router.showInternalStorageSettingsScreen()
            "SCAN_NOT_WORKING" -> onScannerNoScanning()
            "PRINTER_CANCEL" -> onPrinterCancelled()
            "DECLINE_TIME" -> cancelForceSetTime()
        }
    }

    override fun onOpenShift() {
        // Blocked while a full check runs or an open-shift check is already pending.
        if (isCheckingKkmInProgress) return
        // An incompatible app version stops the flow before any KKM call.
        if (interactor.checkAppVersionIncompatibility()) {
            showIncompatibleVersionErrorIfNeeded()
            return
        }
        // Disables the button and raises the KKM flag before the asynchronous check starts.
        setIsOpenShiftButtonEnabled(false)
        // The connection check and the cash check run together, and their results are combined
        // into one OpenShiftCheckResult. An error from either source is only logged, and the button
        // is re-enabled before the result or error is handled.
        val disposable = Single.zip(
            interactor.checkConnection(cashRegisterViewState.cashRegister),
            saleDataInteractor.shouldSetCash(),
            { isConnected, shouldSetCash -> this.onOpenShiftCheck(isConnected, shouldSetCash) }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ -> this.setIsOpenShiftButtonEnabled(true) }
            .subscribe(
                { onOpenShiftResult(it) },
                { Timber.e(it) }
            )
        addDisposableWrapper(disposable)
    }

    /**
     * The connection check comes first. A disconnected KKM returns NO_KKM_CONNECTION even if cash
     * must be set.
     */
    private fun onOpenShiftCheck(isConnected: Boolean, shouldSetCash: Boolean): OpenShiftCheckResult {
        if (!isConnected) return OpenShiftCheckResult.NO_KKM_CONNECTION
        return if (shouldSetCash) {
            OpenShiftCheckResult.NEED_SET_CASH
        } else OpenShiftCheckResult.OK
    }

    private fun onOpenShiftResult(result: OpenShiftCheckResult) {
        when (result) {
            // Each result leads to one step: no connection shows the no-connection card,
            // NEED_SET_CASH opens the amount screen, and OK opens the shift through the delegate
            // without an amount.
            OpenShiftCheckResult.NO_KKM_CONNECTION -> onKkmNotConnectedEvent()
            OpenShiftCheckResult.NEED_SET_CASH -> router.showOpenShiftAmount()
            OpenShiftCheckResult.OK -> addDisposable(openShiftDelegate.openShift(null))
        }
    }

    override fun onStop() {
        // Stops only the test print; other work continues until the view model is cleared.
        printTestTicketDisposable?.dispose()
    }

    override fun onTimeZoneSelected(timeZoneName: String?) {
        // Ignores a null zone. Only the first sales point of the state gets the new zone.
        if (timeZoneName == null) return
        cashRegisterViewState.salesPoints?.firstOrNull()?.also {
            val disposable = interactor.setSalesPointTimeZone(it, timeZoneName)
                .subscribe({ salesPoint ->
                    setSalesPoint(salesPoint)
                    getKkmTime()
                }, { Timber.e(it) })
            addDisposableWrapper(disposable)
        }
    }

    /**
     * Установка принтера.
     * @param printer - принтер.
     */
    override fun setPrinter(printer: DeviceInside?) {
        // Changes the printer in place without rebuilding the list, and only if a printer pair
        // exists.
        devicesDataWrapper.printerDataWrapper?.first?.printer = printer
    }

    /**
     * Установка весов.
     * @param scales - веса.
     */
    override fun setScales(scales: DeviceInside?) {
        // Changes the scales in place without rebuilding the list, and only if a scales pair
        // exists.
        devicesDataWrapper.scalesDataWrapper?.first?.scales = scales
    }

    /**
     * Установка сканнера для проверки подключения.
     * @param scanner - сканнер.
     */
    override fun setScanner(scanner: DeviceInside?) {
        // Changes the scanner in place without rebuilding the list, and only if a scanner pair
        // exists.
        devicesDataWrapper.scannerDataWrapper?.first?.scanner = scanner
    }

    /**
     * Производится установка времени на кассу с проверкой опасности синхронизации.
     */
    override fun setTimeWithDangerCheck() {
        // Runs only when the state has a dateTimeCheckStatus; its sync type is passed to the
        // interactor.
        cashRegisterViewState.dateTimeCheckStatus?.also { dateTimeCheckStatus ->
            val disposable = interactor.safeSetDateTimeToKkmWithDangerCheck(dateTimeCheckStatus.dateTimeSyncType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setTimeWithDangerCheckResult(it) }, { Timber.e(it) })
            addDisposableWrapper(disposable)
        }
    }

    private fun setTimeWithDangerCheckResult(result: Result<*>) {
        // Like setForceTimeToKkmResult, except that success removes only the get-time and
        // sync-required codes rather than every time-sync code.
        when (result) {
            is Result.Success<*> -> {
                when (val errorCode = result.data as DeviceErrorCode?) {
                    null -> {
                        // если ошибки отсутствуют - убираем только ошибки синхронизации времени со списка ошибок
                        removeCashRegisterErrors(
                            DeviceErrorCode.ERROR_CAN_NOT_GET_TIME,
                            DeviceErrorCode.ERROR_SYNC_TIME_REQUIRED
                        )
                    }
                    DeviceErrorCode.WARNING_SET_TIME -> {
                        warningSycTimeDialog.value = cashRegisterViewState.dateTimeCheckViewState
                    }
                    else -> {
                        // Only ERROR_CAN_NOT_SET_TIME gives a retry card; other codes add nothing.
                        mapSetDateTimeErrorToList(errorCode)?.also {
                            addError(it)
                        }
                    }
                }
                router.hideProgress()
            }
            is Result.Failed -> {
                router.hideProgress()
            }
            is Result.Loading -> {
                router.showProgress(resourcesProvider.getString(R.string.cashboxes_setting_kkt_time))
            }
        }
    }
}
