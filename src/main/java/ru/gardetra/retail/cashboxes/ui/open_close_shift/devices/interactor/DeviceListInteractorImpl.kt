/*
 * Collects the state of a cash register and its attached scanner, printer, payment terminal and
 * scales, and turns it into view states and lists of DeviceErrorCode values. Each public query
 * first reads the stub-devices preference: if it is on, data comes from
 * GetDevicesFromStubDelegate, otherwise from the command wrappers and repositories. Controller
 * queries load the current workplace and its device list, pick the active device of each kind, and
 * attach a warning built from string resources. Most failures are caught and turned into
 * Result.Success values that carry error codes, so callers get a screen state rather than a stream
 * error. Work is subscribed on the io scheduler, and most results are delivered on the Android
 * main thread.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.Date

import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.differenceDateOnDays
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.data.PaymentTerminalRepository
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DateTimeCheckViewState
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
import ru.gardetra.retail.cashboxescommon.repository.cashboxescache.CashboxesCache
import ru.gardetra.retail.cashboxescommon.repository.devices.SalePointRepository
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesRepository
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository
import ru.gardetra.retail.cashboxescommon.utils.devices.StubDevicesPreferenceManager
import ru.gardetra.retail.common.minutesBetween
import ru.gardetra.retail.common.performance.traceOperation
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.date.BaseDateUtils
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.delegate.SalesPointDelegate
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.delegate.SalesPointDelegateImpl
import ru.gardetra.sbis.crud.devices.settings.model.DeviceConnectionInside
import ru.gardetra.sbis.crud.devices.settings.model.toControllerType
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.devices.settings.model.Workplace
import ru.gardetra.sbis.crud.sale.crud.kkm.KkmCommandWrapper
import ru.gardetra.sbis.crud.sale.model.CashRegister
import ru.gardetra.sbis.crud.sale.model.DateTimeCheckStatusInside
import ru.gardetra.sbis.crud.sale.model.DateTimeSyncTypeInside
import ru.gardetra.sbis.crud.sale.model.deviceConnection
import ru.gardetra.sbis.crud.sale.model.KkmInfoInside
import ru.gardetra.sbis.crud.sale.model.KkmWarningInside
import ru.gardetra.sbis.crud.sale.model.OFDUntransmittedDocumentsInfoInside
import ru.gardetra.sbis.crud.sale.model.SupportedOperationsInside
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings
import ru.gardetra.sbis.crud.sbis.retail_settings.model.map
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmInteractor
import ru.gardetra.sbis.version_checker_decl.CriticalIncompatibilityProvider

import timber.log.Timber

/**
 * Holds only injected collaborators and keeps no mutable state of its own. The SalesPointDelegate
 * members are forwarded to salesPointDelegate through Kotlin class delegation. taxEditKkmFeature
 * is internal rather than private, so other classes in the module, such as the combiner and
 * discarders that receive this instance, can read it.
 */
internal class DeviceListInteractorImpl(
        private val kkmCommandWrapper: KkmCommandWrapper,
        private val paymentTerminalRepository: PaymentTerminalRepository,
        private val cashboxesCache: CashboxesCache,
        private val salesPointCommandWrapper: SalesPointCommandWrapper,
        private val salePointRepository: SalePointRepository,
        private val deviceCommandWrapper: DeviceCommandWrapper,
        private val stubDevicesPreferenceManager: StubDevicesPreferenceManager,
        private val shiftKkmRepository: ShiftKkmRepository,
        private val getDevicesFromStubDelegate: GetDevicesFromStubDelegate,
        private val resourcesProvider: ResourceProvider,
        private val salesPointDelegate: SalesPointDelegateImpl,
        private val retailSaleSettingsCommandWrapper: RetailSaleSettingsCommandWrapper,
        private val scalesRepository: ScalesRepository,
        private val taxEditKkmInteractor: TaxEditKkmInteractor,
        internal val taxEditKkmFeature: TaxEditKkmFeature,
        private val compatibilityProvider: CriticalIncompatibilityProvider
) : DeviceListInteractor,
        SalesPointDelegate by salesPointDelegate {

    /**
     * @see DeviceListInteractor.checkPaymentTerminalConnection
     */
    private fun checkPaymentTerminalConnectionRequest(): Single<PaymentTerminalConnectionState> {
        // Maps the terminal check to a connection state. A null result counts as Active, errorCode
        // 0 counts as Active, and any other code, for example 5, counts as NotActive.
        return Single
                .fromCallable {
                    val result = paymentTerminalRepository.checkConnection()
                    when {
                        result == null -> null
                        result.errorCode == 0L -> PaymentTerminalConnectionState.Active
                        result.errorCode != 0L -> PaymentTerminalConnectionState.NotActive
                        else -> null
                    } ?: PaymentTerminalConnectionState.Active
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    // A thrown exception is logged and reported as NotActive, so the Single never
                    // fails and checkPaymentTerminalConnection's zip always gets a value from this
                    // side.
                    Timber.e(it)
                    return@onErrorReturn PaymentTerminalConnectionState.NotActive
                }
    }

    private fun cleanDisabledTaxSystems(cashRegister: CashRegister): Completable {
        // Zip pairs the first sales point tax system list with the first list of tax systems
        // disabled on this register, and the feature decides whether the sales point's systems
        // changed.
        return Observable.zip(getCurrentSalesPointTaxSystem(),
                taxEditKkmInteractor.getDeviceDisabledTaxSystems(cashRegister.id),
                BiFunction { salesPointTaxSystems: List<TaxSystem>, deviceDisabledTaxSystems: List<TaxSystem> ->
                    taxEditKkmFeature.getIsSalesPointTaxSystemChanged(salesPointTaxSystems, deviceDisabledTaxSystems)
                }).flatMapCompletable { wasTaxSystemsChanged ->
            if (wasTaxSystemsChanged) {
                // When the sales point's systems changed, the register's disabled list is reset to
                // empty rather than filtered. getKkmWithErrors waits for this to complete before
                // it queries the controller.
                return@flatMapCompletable taxEditKkmInteractor.setDeviceDisabledTaxSystems(cashRegister.id, listOf())
            } else {
                return@flatMapCompletable Completable.complete()
            }
        }

    }

    private fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> combineLatest(
            source1: ObservableSource<out T1>,
            source2: ObservableSource<out T2>,
            source3: ObservableSource<out T3>,
            source4: ObservableSource<out T4>,
            source5: ObservableSource<out T5>,
            source6: ObservableSource<out T6>,
            source7: ObservableSource<out T7>,
            source8: ObservableSource<out T8>,
            source9: ObservableSource<out T9>,
            source10: ObservableSource<out T10>,
            combiner: Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R>
    ): Observable<R> {
        // RxJava 2 offers typed combineLatest overloads for at most nine sources, so this uses the
        // array form and casts each slot back. The casts are unchecked and depend on the array
        // order matching the parameter order. Nothing is emitted until all ten sources have
        // emitted at least once; after that, each new value from any source runs the combiner
        // again.
        return Observable.combineLatest(
                arrayOf(source1, source2, source3, source4, source5, source6, source7, source8, source9, source10),
                Function<Array<Any>, R> {
                    combiner.invoke(
                            it[0] as T1,
                            it[1] as T2,
                            it[2] as T3,
                            it[3] as T4,
                            it[4] as T5,
                            it[5] as T6,
                            it[6] as T7,
                            it[7] as T8,
                            it[8] as T9,
                            it[9] as T10
                    )
                })
    }

    /**
     * @see DeviceListInteractor.getConnectableDevicesInfo
     */
    private fun getConnectableDevicesInfoFromController(): Observable<DevicesDataWrapper> {
        // Builds only the scanner and printer entries. The list is filtered by the current
        // workplace, and the result is both subscribed and observed on io, unlike the
        // default-errors path, which delivers on the main thread.
        return getCurrentWorkplaceWithCurrentDevices()
                .map<DevicesDataWrapper> { deviceData ->

                    val currentWorkplace = deviceData.first
                    val devices = deviceData.second.dataList

                    return@map DevicesDataWrapper(
                            scannerInfo = getScannerInfo(devices, currentWorkplace),
                            printerInfo = getPrinterInfo(devices, currentWorkplace)
                    )
                }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

    /**
     * @see DeviceListInteractor.getConnectableDevicesInfo
     */
    private fun getConnectableDevicesInfoFromStub(): Single<DevicesDataWrapper> {
        // Each stub device is wrapped in a one-item list, so the same active-device selection as
        // the controller path decides whether it appears. For example, an inactive stub printer
        // yields a null printerInfo.
        return Single.zip(
                getDevicesFromStubDelegate.getWorkplaceFromStub(),
                getDevicesFromStubDelegate.getScannerFromStub(),
                getDevicesFromStubDelegate.getPrinterFromStub(),
                { currentWorkplace, scanner, printer ->
                    return@zip DevicesDataWrapper(
                            scannerInfo = getScannerInfo(listOf(scanner), currentWorkplace),
                            printerInfo = getPrinterInfo(listOf(printer), currentWorkplace)
                    )
                })
    }

    private fun getCurrentSalesPointTaxSystem(): Observable<List<TaxSystem>> {
        // Resolves the current workplace, then loads the main tax system list for that workplace's
        // company. Results are delivered on the main thread.
        return getCurrentWorkplace()
                .flatMap { workplace ->
                    salePointRepository.getMainTaxSystem(workplace.company).toObservable()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getCurrentSalesPoints(): Observable<List<SalesPoint>> {
        return getCurrentWorkplace()
                .flatMap { workplace ->
                    salesPointCommandWrapper.fetch(workplace.company)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getCurrentWorkplace(): Observable<Workplace> {
        // Converts the cached workplace into an Observable and keeps both subscription and
        // delivery on io, so the flatMaps in the callers also start on io.
        return cashboxesCache.getCurrentWorkplace()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    private fun getCurrentWorkplaceDevices(workplaceID: Int): Observable<PagedListResult<DeviceInside>> {
        // The filter limits the controller query to devices bound to the given workplace id. The
        // caller passes the workplace id converted with toInt.
        val filter = DeviceFilter()
        filter.setByWorkplace(workplaceID)
        return deviceCommandWrapper.getListCommand()
                .list(filter).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }


    @WorkerThread
    private fun getCurrentWorkplaceSyncOrThrow(): Workplace {
        // Throws when the cache has no current workplace, using a localized message. Inside
        // fromCallable, this becomes an onError for the stream.
        return cashboxesCache.getCurrentWorkplaceSync()
                ?: throw IllegalStateException(resourcesProvider.getString(R.string.cashboxes_device_diagnostic_no_workplace))
    }

    private fun getCurrentWorkplaceWithCurrentDevices(): Observable<Pair<Workplace, PagedListResult<DeviceInside>>> {
        // Runs when subscribed and blocks on the first page of devices through blockingFirst. It
        // has no subscribeOn of its own, so every caller adds subscribeOn(io) to keep the blocking
        // off the main thread. Only the dataList of the paged result is read later.
        return Observable.fromCallable {
            val currentWorkplace = getCurrentWorkplaceSyncOrThrow()
            return@fromCallable Pair(
                    currentWorkplace,
                    getCurrentWorkplaceDevices(currentWorkplace.id.toInt()).blockingFirst()
            )
        }
    }

    private fun getDefaultKkmInfo(): Result.Success<Pair<CashRegisterViewState, List<DeviceListInteractor.DeviceErrorCode>>> {
        // Placeholder for the register while its real data is loaded: an empty view state with
        // isLoading set and no errors.
        val cashRegisterViewState = CashRegisterViewState().apply { isLoading.set(true) }
        return Result.Success(Pair(cashRegisterViewState, emptyList()))
    }

    private fun getDefaultPaymentTerminalInfo(devices: List<DeviceInside>, currentWorkplace: Workplace): Pair<PaymentTerminalViewState?, PaymentTerminalError?> {
        // Returns a pair of nulls when no active payment terminal is in the list. Otherwise it
        // shows the terminal as loading, with no error, until checkPaymentTerminalConnection
        // replaces it.
        val paymentTerminal = deviceCommandWrapper.getActivePaymentTerminalFromList(devices)
                ?: return Pair(null, null)
        val paymentTerminalViewState = PaymentTerminalViewState(paymentTerminal, currentWorkplace).apply { isLoading.set(true) }
        return Pair(paymentTerminalViewState, null)
    }

    private fun getDefaultScalesInfo(devices: List<DeviceInside>, currentWorkplace: Workplace): Pair<ScalesViewState, ScalesError.ScalesIncorrectSettingsWarning>? {
        // Unlike getScalesInfo, this does not query the scales connection. It shows the scales as
        // loading and always attaches the incorrect-settings warning, whose showError flag is left
        // untouched here.
        val scales = deviceCommandWrapper.getActiveScalesFromList(devices)
                ?: return null
        val scalesViewState = ScalesViewState(scales, currentWorkplace).apply { isLoading.set(true) }
        return Pair(scalesViewState, prepareScalesIncorrectSettingsWarning())
    }

    /**
     * @see DeviceListInteractor.getDevicesWithDefaultErrors
     */
    private fun getDevicesWithDefaultErrorsFromController(): Observable<DevicesDataWrapper> {
        // Produces the first full screen state. The register and payment terminal are
        // placeholders, scanner and printer come with their warnings, and the scales get the
        // no-check default.
        return getCurrentWorkplaceWithCurrentDevices()
                .map<DevicesDataWrapper> { deviceData ->

                    val currentWorkplace = deviceData.first
                    val devices = deviceData.second.dataList

                    return@map DevicesDataWrapper(
                            getDefaultKkmInfo(),
                            getScannerInfo(devices, currentWorkplace),
                            getDefaultPaymentTerminalInfo(devices, currentWorkplace),
                            getPrinterInfo(devices, currentWorkplace),
                            getDefaultScalesInfo(devices, currentWorkplace)
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @see DeviceListInteractor.getDevicesWithDefaultErrors
     */
    private fun getDevicesWithDefaultErrorsFromStub(): Single<DevicesDataWrapper> {
        // Scales are not among the zipped stubs, so getScalesInfo only finds scales if one of the
        // scanner, terminal or printer stubs is an active scales device. Otherwise scalesInfo is
        // null.
        return Single.zip(
                getDevicesFromStubDelegate.getWorkplaceFromStub(),
                getDevicesFromStubDelegate.getScannerFromStub(),
                getDevicesFromStubDelegate.getPaymentTerminalFromStub(),
                getDevicesFromStubDelegate.getPrinterFromStub(),
                { currentWorkplace, scanner, paymentTerminal, printer ->
                    val devices = listOf(scanner, paymentTerminal, printer)
                    return@zip DevicesDataWrapper(
                            getDefaultKkmInfo(),
                            getScannerInfo(devices, currentWorkplace),
                            getDefaultPaymentTerminalInfo(devices, currentWorkplace),
                            getPrinterInfo(devices, currentWorkplace),
                            getScalesInfo(devices, currentWorkplace)
                    )
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getDevicesWithErrorsFromStub(): Single<Result<Pair<CashRegisterViewState?, List<DeviceListInteractor.DeviceErrorCode>?>>> {
        // Single.zip over a list hands the combiner an Object array in list order, so each cast
        // below must keep the same index as its source here. Reordering the list without the casts
        // throws ClassCastException, which onErrorReturn then turns into WARNING_UNKNOWN.
        return Single.zip(
                listOf(
                        getDevicesFromStubDelegate.getCashRegisterFromStub(),
                        getDevicesFromStubDelegate.getDateTimeCheckViewStateFromStub(),
                        getDevicesFromStubDelegate.getKkmInfoFromStub(),
                        getDevicesFromStubDelegate.getKkmWarningsFromStub(),
                        getDevicesFromStubDelegate.getSalesPointTaxSystemsFromStub(),
                        getDevicesFromStubDelegate.getKkmErrorCodesFromStub(),
                        getDevicesFromStubDelegate.getOfduFromStub(),
                        getDevicesFromStubDelegate.getHasWarehouseFromStub(),
                        getDevicesFromStubDelegate.getSalesPointsFromStub(),
                        getDevicesFromStubDelegate.getCashierInnFromStub(),
                        getDevicesFromStubDelegate.getRetailSettingsFromStub(),
                        getDevicesFromStubDelegate.getDisabledTaxSystemsFromStub()
                ),
                { data ->
                    val cashRegister = data[0] as CashRegister
                    val dateTimeCheckViewState = data[1] as DateTimeCheckViewState
                    val kkmInfo = data[2] as KkmInfoInside
                    val kkmWarnings = data[3] as List<KkmWarningInside>
                    val salesPointTaxSystems = data[4] as List<TaxSystem>
                    val kkmErrorCodes = data[5] as List<DeviceListInteractor.DeviceErrorCode>
                    val ofdu = data[6] as OFDUntransmittedDocumentsInfoInside
                    val hasWarehouse = data[7] as Boolean
                    val salesPoints = data[8] as List<SalesPoint>
                    val cashierInn = data[9] as String?
                    val retailSettings = data[10] as RetailSettings
                    val disabledSalesPointTaxSystems = data[11] as List<TaxSystem>
                    // onGetDevicesWithErrorsFromStub throws when the stub error codes contain
                    // WARNING_UNKNOWN, and that exception ends up in the onErrorReturn below.
                    return@zip onGetDevicesWithErrorsFromStub(
                            cashRegister,
                            dateTimeCheckViewState,
                            kkmInfo,
                            kkmWarnings,
                            salesPointTaxSystems,
                            kkmErrorCodes,
                            ofdu,
                            hasWarehouse,
                            salesPoints,
                            cashierInn,
                            retailSettings,
                            disabledSalesPointTaxSystems)
                })
                .onErrorReturn {
                    // Any failure, whether from a stub source, a cast or the deliberate throw,
                    // becomes an empty register view state with WARNING_UNKNOWN as its only error.
                    val kkmWithErrors = CashRegisterViewState()
                    val errors = listOf(DeviceListInteractor.DeviceErrorCode.WARNING_UNKNOWN)
                    return@onErrorReturn Result.Success(Pair(kkmWithErrors, errors))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @see DeviceListInteractor.getKkmWithErrors
     */
    private fun getKkmWithErrorsFromController(cashRegister: CashRegister, listOfKkmTaxSystems: MutableLiveData<List<TaxSystem>>, listOfDeviceDisabledTaxSystems: MutableLiveData<List<TaxSystem>>): Observable<Result<Pair<CashRegisterViewState?, List<DeviceErrorCode>?>>> {
        // Ten sources feed the custom combineLatest helper. The first is the time check, which
        // already carries the OFD and unsent-document result, and the others supply register info,
        // warnings, warehouse presence, sales points, tax systems, time zones, the cashier INN,
        // retail settings and disabled tax systems. The combiner also receives the two LiveData
        // holders and this instance.
        return combineLatest(
                getSafeCheckSettingsTime(cashRegister),
                kkmCommandWrapper.getKkmInfoAsync(cashRegister).toObservable(),
                kkmCommandWrapper.getKkmWarnings(deviceConnection(cashRegister)),
                hasWarehouse(),
                getCurrentSalesPoints(),
                getCurrentSalesPointTaxSystem(),
                salesPointCommandWrapper.getAvailableTimeZones().toObservable(),
                shiftKkmRepository.getCashierInn().toObservable(),
                retailSaleSettingsCommandWrapper.getSettings().toObservable(),
                taxEditKkmInteractor.getDeviceDisabledTaxSystems(cashRegister.id),
                KkmWithErrorsCombiner(listOfKkmTaxSystems, listOfDeviceDisabledTaxSystems, this))
                .onErrorReturn {
                    Timber.e(it)
                    // An error from any of the ten sources ends the combined stream with one value
                    // built by handleKkmExceptions, so later updates from the other sources are no
                    // longer delivered.
                    return@onErrorReturn handleKkmExceptions(it, cashRegister)
                }
                .traceOperation(this, "getKkmWithErrorsFromController")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @see DeviceListInteractor.checkPaymentTerminalConnection
     */
    private fun getPaymentTerminalInfo(devices: List<DeviceInside>, currentWorkplace: Workplace, paymentTerminalConnectionState: PaymentTerminalConnectionState): Pair<PaymentTerminalViewState?, PaymentTerminalError?> {
        // No active terminal gives a pair of nulls. Active gives a connected view state and no
        // error, and NotActive gives a disconnected view state plus the no-connection error texts.
        val paymentTerminal = deviceCommandWrapper.getActivePaymentTerminalFromList(devices)
                ?: return Pair(null, null)
        return when (paymentTerminalConnectionState) {
            is PaymentTerminalConnectionState.Active -> {
                Pair(PaymentTerminalViewState(paymentTerminal, currentWorkplace, true), null)
            }
            PaymentTerminalConnectionState.NotActive -> {
                Pair(PaymentTerminalViewState(paymentTerminal, currentWorkplace, false), preparePaymentTerminalError())
            }
        }
    }

    private fun getPrinterInfo(devices: List<DeviceInside>, currentWorkplace: Workplace): Pair<PrinterViewState, PrinterError.PrinterIncorrectSettingsWarning>? {
        // The printer warning is attached whenever an active printer exists. Whether it is shown
        // is decided by whoever reads the pair.
        val printer = deviceCommandWrapper.getActivePrinterFromList(devices)
        return if (printer == null) null else Pair(PrinterViewState(printer, currentWorkplace), preparePrinterIncorrectSettingsWarning())
    }

    private fun getSafeCheckSettingsTime(cashRegister: CashRegister): Observable<Result<Pair<CashRegisterViewState?, List<DeviceErrorCode>?>>> {
        // A new error list is made for each call and handed, with this instance and the register,
        // to SafeCheckSettingsTimeDiscarder for every time-check result. The discarder returns an
        // Observable, so flatMap is used.
        val errors = ArrayList<DeviceListInteractor.DeviceErrorCode>()
        return safeCheckSettingsTime(cashRegister)
                .flatMap { data ->
                    data.discardResultRx(
                            SafeCheckSettingsTimeDiscarder(this, errors,  cashRegister)
                    )
                }
    }

    internal fun getSafeGetOfdu(
            errors: MutableList<DeviceListInteractor.DeviceErrorCode>,
            cashRegister: CashRegister,
            dateTimeCheckViewState: DateTimeCheckViewState?
    ): Observable<Result<Pair<CashRegisterViewState?, List<DeviceListInteractor.DeviceErrorCode>?>>> {
        // Each OFD result, including the leading Loading, is passed through SafeGetOfduDiscarder
        // together with the caller's shared error list and the time-check view state.
        return safeGetOfdu()
                .map { data: Result<Pair<OFDUntransmittedDocumentsInfoInside?, DeviceListInteractor.DeviceErrorCode?>> ->
                    data.discardResult(SafeGetOfduDiscarder(this, errors, cashRegister, dateTimeCheckViewState))
                }
    }

    /**
     * @see DeviceListInteractor.getScalesInfo
     */
    private fun getScalesInfoFromController(): Observable<DevicesDataWrapper> {
        // Unlike the default path, this performs the real scales connection check through
        // getScalesInfo, inside map on the io thread.
        return getCurrentWorkplaceWithCurrentDevices()
                .map<DevicesDataWrapper> { deviceData ->

                    val currentWorkplace = deviceData.first
                    val devices = deviceData.second.dataList

                    return@map DevicesDataWrapper(scalesInfo = getScalesInfo(devices, currentWorkplace))
                }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

    /**
     * @see DeviceListInteractor.getScalesInfo
     */
    private fun getScalesInfoFromStub(): Single<DevicesDataWrapper> {
        // The stub scales go through the same active-device and connection checks as controller
        // data. No scheduler is set here, so the caller's threading applies.
        return Single.zip(
                getDevicesFromStubDelegate.getWorkplaceFromStub(),
                getDevicesFromStubDelegate.getScalesFromStub(),
                { currentWorkplace, scales ->
                    return@zip DevicesDataWrapper(scalesInfo = getScalesInfo(listOf(scales), currentWorkplace))
                })
    }

    /**
     * @see DeviceListInteractor.getConnectableDevicesInfo
     */
    private fun getScannerInfo(devices: List<DeviceInside>, currentWorkplace: Workplace): Pair<ScannerViewState, ScannerError.ScannerIncorrectSettingsWarning>? {
        // Same shape as getPrinterInfo. An active scanner always carries the incorrect-settings
        // warning, and no active scanner gives null.
        val scanner = deviceCommandWrapper.getActiveScannerFromList(devices)
        return if (scanner == null) null else Pair(ScannerViewState(scanner, currentWorkplace),
                prepareScannerIncorrectSettingsWarning())
    }

    /**
     * Отображение ошибок на кассе реализовывается не по SbisException, а по errorCode
     */
    private fun handleKkmExceptions(
            throwable: Throwable,
            cashRegister: CashRegister
    ): Result.Success<Pair<CashRegisterViewState?, List<DeviceListInteractor.DeviceErrorCode>?>> {

        val kkmWithErrors: CashRegisterViewState
        val errors: List<DeviceListInteractor.DeviceErrorCode>

        // Only SbisException carries an errorCode. Any other throwable, such as the
        // IllegalStateException for a missing workplace, falls to ERROR_NO_CONNECTION.
        if (throwable is SbisException) {
            when (throwable.errorCode) {
                -100075 -> {
                    // apply sets active and connected on the caller's CashRegister instance
                    // itself, not on a copy, before wrapping it. The code -100075 is the only case
                    // that keeps the register in the view state; -100074 and all other codes use
                    // an empty state.
                    kkmWithErrors = CashRegisterViewState(cashRegister.apply { active = true; connected = true })
                    errors = listOf(DeviceListInteractor.DeviceErrorCode.ERROR_KKM_LOW_BATTERY)
                }
                -100074 ->{
                    kkmWithErrors = CashRegisterViewState()
                    errors = listOf(DeviceListInteractor.DeviceErrorCode.ERROR_KKT_REGISTRATION_REPORT_INCORRECT_DATA)
                }
                else -> {
                    kkmWithErrors = CashRegisterViewState()
                    errors = listOf(DeviceListInteractor.DeviceErrorCode.ERROR_NO_CONNECTION)
                }
            }
        } else {
            kkmWithErrors = CashRegisterViewState()
            errors = listOf(DeviceListInteractor.DeviceErrorCode.ERROR_NO_CONNECTION)
        }

        return Result.Success(Pair(kkmWithErrors, errors))
    }

    private fun hasWarehouse(): Observable<Boolean> {
        // Emits true for each value from the warehouse id lookup and false if the lookup or the
        // workplace lookup fails. The onErrorReturn sits after observeOn, so the fallback is also
        // delivered on the main thread.
        return getCurrentWorkplace()
                .flatMap { workplace ->
                    salesPointCommandWrapper.getWarehouseIdSynchronously(workplace.company)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { true }
                .onErrorReturn { false }
    }

    private fun isSystemAndReferenceTimeSynchronized(dateTime: DateTimeCheckStatusInside): Boolean {
        // Compares the device's reference time with the current time in whole minutes, ignoring
        // direction. For example, a difference of 1 minute passes, while 2 minutes in either
        // direction fails.
        val now = BaseDateUtils.currentDate()
        val diff = kotlin.math.abs(now.minutesBetween(dateTime.dateTimeReference))
        return diff <= 1
    }

    private fun notHaveUntransmitDocuments(ofdu: OFDUntransmittedDocumentsInfoInside?): Boolean {
        // A null OFD result counts as zero documents, so both null and a count of 0 mean there is
        // nothing to send.
        return (ofdu?.fiscalDocumentsCountForTransmit ?: 0L) <= 0L
    }

    private fun obtainDateTimeError(dateTime: DateTimeCheckStatusInside, dateTimeSet: Boolean): DeviceErrorCode? {
        // CANNOT always wins. Otherwise, a register that supports setting the time needs a sync
        // unless the type is NOT_REQUIRED. A register that cannot set the time needs a sync only
        // when it is more than a minute off. For example, with dateTimeSet false and a 3-minute
        // drift, the result is ERROR_SYNC_TIME_REQUIRED. With dateTimeSet true and NOT_REQUIRED,
        // the result is null.
        return if (dateTime.dateTimeSyncType == DateTimeSyncTypeInside.CANNOT) {
            DeviceListInteractor.DeviceErrorCode.ERROR_SYNC_TIME_CAN_NOT
        } else if (dateTime.dateTimeSyncType != DateTimeSyncTypeInside.NOT_REQUIRED && dateTimeSet ||
                !dateTimeSet && !isSystemAndReferenceTimeSynchronized(dateTime)) {
            DeviceListInteractor.DeviceErrorCode.ERROR_SYNC_TIME_REQUIRED
        } else {
            null
        }
    }

    private fun obtainUnsentDocumentState(kkmDateTime: Date?, ofdu: OFDUntransmittedDocumentsInfoInside?): UnsentDocumentState {
        // Branches are checked in order. No register time gives UNDEFINED, and no pending
        // documents gives NO_UNSENT_DOCUMENTS. Otherwise the day difference to the oldest unsent
        // document decides: 45 gives the critical state, 5 gives the non-critical state, and 0
        // (same day) counts as none.
        return when {
            kkmDateTime == null -> UnsentDocumentState.UNDEFINED
            notHaveUntransmitDocuments(ofdu)  -> UnsentDocumentState.NO_UNSENT_DOCUMENTS
            // The !! cannot fail here, because notHaveUntransmitDocuments returns true for a null
            // ofdu and the previous branch has already taken that case.
            kkmDateTime.differenceDateOnDays(ofdu!!.firstUntransmittedFiscalDocumentDateTime)  >= 30 ->
                UnsentDocumentState.CRITICAL_UNSENT_RANGE_DIFFERENCE_DAYS
            kkmDateTime.differenceDateOnDays(ofdu.firstUntransmittedFiscalDocumentDateTime) >= 1 ->
                UnsentDocumentState.NOT_CRITICAL_UNSENT_DIFFERENCE_DAYS
            else -> UnsentDocumentState.NO_UNSENT_DOCUMENTS
        }
    }

    private fun onGetDevicesWithErrorsFromStub(
            cashRegister: CashRegister,
            dateTimeCheckViewState: DateTimeCheckViewState,
            kkmInfo: KkmInfoInside,
            kkmWarnings: List<KkmWarningInside>,
            salesPointTaxSystems: List<TaxSystem>,
            kkmErrorCodes: List<DeviceListInteractor.DeviceErrorCode>,
            ofdu: OFDUntransmittedDocumentsInfoInside,
            hasWarehouse: Boolean,
            salesPoints: List<SalesPoint>,
            cashierInn: String?,
            retailSettings : RetailSettings,
            disabledSalesPointTaxSystems : List<TaxSystem>
    ): Result<Pair<CashRegisterViewState?, List<DeviceListInteractor.DeviceErrorCode>?>> {
        // Stubs can force the generic failure by including WARNING_UNKNOWN. Throwing sends the zip
        // into its onErrorReturn instead of building a normal state.
        if (kkmErrorCodes.contains(DeviceListInteractor.DeviceErrorCode.WARNING_UNKNOWN)) {
            throw RuntimeException(DeviceListInteractor.DeviceErrorCode.WARNING_UNKNOWN.toString())
        }

        // The stub codes are copied into a new mutable list, because the date-time and
        // unsent-document steps below append to it.
        val tempErrorCodes = ArrayList<DeviceListInteractor.DeviceErrorCode>().apply {
            addAll(kkmErrorCodes)
        }

        // This repeats the date-time rule used by safeCheckSettingsTime, applied to the stub's
        // status and its dateTimeSet capability. Only the error half of the pair is used
        // afterwards.
        val dateTimeCheckViewStateModel = Result.Success(Pair(dateTimeCheckViewState, obtainDateTimeError(dateTimeCheckViewState.dateTimeCheckStatus, dateTimeCheckViewState.supportedOperations.dateTimeSet)))
        val dateTimeError = dateTimeCheckViewStateModel.data.second
        if (dateTimeError != null) {
            tempErrorCodes.add(dateTimeError)
        }

        // This call appends the unsent-document error to tempErrorCodes and returns a result whose
        // pair holds that same list.
        val kkmCheckSettingsTimeResult = prepareKkmCheckSettingsTimeResult(tempErrorCodes, cashRegister, dateTimeCheckViewState, ofdu)

        // The factory assembles the final register result from the time-check result and the other
        // stub values. An empty list is passed in the sixth position.
        return KkmDataWrapperResultFactory(
                kkmCheckSettingsTimeResult,
                kkmInfo,
                hasWarehouse,
                salesPoints,
                salesPointTaxSystems,
                emptyList(),
                kkmWarnings,
                cashierInn,
                retailSettings,
                disabledSalesPointTaxSystems,
                taxEditKkmFeature
        )
                .create()
    }

    internal fun prepareKkmCheckSettingsTimeResult(
            errors: MutableList<DeviceListInteractor.DeviceErrorCode>,
            cashRegister: CashRegister,
            dateTimeCheckViewState: DateTimeCheckViewState?,
            ofdu: OFDUntransmittedDocumentsInfoInside?
    ): Result<Pair<CashRegisterViewState, List<DeviceListInteractor.DeviceErrorCode>>> {
        // Appends at most one unsent-document code to the caller's list, checking the critical
        // case first. The same list object is returned inside the result, so the caller's list and
        // the returned list are one list.
        val unsentDocumentState = obtainUnsentDocumentState(dateTimeCheckViewState?.kkmDateTime, ofdu)
        if (unsentDocumentState.criticalUnsentDocumentError) {
            errors.add(DeviceListInteractor.DeviceErrorCode.ERROR_UNSENT_DOCUMENT_CRITICAL)
        } else if (unsentDocumentState.hasUnsentDocument) {
            errors.add(DeviceListInteractor.DeviceErrorCode.ERROR_UNSENT_DOCUMENT)
        }
        // The time-check state and the OFD data are stored on the view state even when they are
        // null, for example when the time check failed.
        val kkmWithErrors = CashRegisterViewState(cashRegister, unsentDocumentState).apply {
            this.dateTimeCheckViewState = dateTimeCheckViewState
            this.ofdu = ofdu
        }
        return Result.Success(Pair(kkmWithErrors, errors))
    }

    private fun preparePaymentTerminalError(): PaymentTerminalError {
        // Five localized strings, in the order the PaymentTerminalError constructor takes them:
        // header, short text, description, and the check and configure button labels.
        return PaymentTerminalError(
                resourcesProvider.getString(R.string.cashboxes_payment_terminal_no_connection_header),
                resourcesProvider.getString(R.string.cashboxes_payment_terminal_no_connection_short_text),
                resourcesProvider.getString(R.string.cashboxes_payment_terminal_no_connection_description),
                resourcesProvider.getString(R.string.cashboxes_payment_terminal_check_button),
                resourcesProvider.getString(R.string.cashboxes_payment_terminal_configure_button)
        )
    }

    private fun safeGetOfdu(): Observable<Result<Pair<OFDUntransmittedDocumentsInfoInside?, DeviceErrorCode?>>> {
        // defer delays the controller call until subscription. The first item is always Loading,
        // and an OFD failure becomes Success with a null pair, so the register is shown without
        // OFD data rather than with an OFD error code.
        return Observable.defer { kkmCommandWrapper.getOFDUntransmittedDocumentsInfo() }
                .wrapResult()
                .map {ofduResult ->
                    when (ofduResult) {
                        is Result.Success -> Result.Success(Pair<OFDUntransmittedDocumentsInfoInside?, DeviceErrorCode?>(ofduResult.data, null))
                        is Result.Failed -> Result.Success<Pair<OFDUntransmittedDocumentsInfoInside?, DeviceErrorCode?>>(Pair(null, null))
                        is Result.Loading -> Result.Loading// ничего не делаем, т к ждем подписчика
                    }
                }

    }

    private fun <T> Observable<T>.wrapResult(): Observable<Result<T>> {
        // Turns a stream into Loading first, then Success for each value. An error becomes one
        // Failed item and ends the stream without an error.
        return this.map<Result<T>> { Result.Success(it) }
                .onErrorReturn { Result.Failed(it) }
                .startWith(Result.Loading)
    }

    /**
     * @see DeviceListInteractor.checkAppVersionIncompatibility
     */
    override fun checkAppVersionIncompatibility(): Boolean {
        return compatibilityProvider.isApplicationCriticalIncompatibility()
    }

    /**
     * @see DeviceListInteractor.checkConnection
     */
    override fun checkConnection(cashRegister: CashRegister): Single<Boolean> {
        // Only the first value counts. An empty stream fails with NoSuchElementException, which,
        // like any other error, is logged and reported as false.
        return kkmCommandWrapper.checkConnection(deviceConnection(cashRegister))
                .firstOrError()
                .onErrorReturn {
                    Timber.e(it)
                    return@onErrorReturn false
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @see DeviceListInteractor.checkPaymentTerminalConnection
     */
    override fun checkPaymentTerminalConnection(): Single<Pair<PaymentTerminalViewState?, PaymentTerminalError?>> {
        // Runs the terminal check and the workplace device load in parallel, and builds the result
        // once both have one value. singleOrError fits because fromCallable emits exactly once.
        return Single.zip(
                checkPaymentTerminalConnectionRequest(),
                getCurrentWorkplaceWithCurrentDevices().singleOrError(),
                BiFunction { paymentTerminalConnected: PaymentTerminalConnectionState,
                             deviceData: Pair<Workplace, PagedListResult<DeviceInside>> ->

                    val currentWorkplace = deviceData.first
                    val devices = deviceData.second.dataList

                    return@BiFunction getPaymentTerminalInfo(devices, currentWorkplace, paymentTerminalConnected)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @see DeviceListInteractor.checkScalesConnection
     */
    override fun checkScalesConnection(connection: DeviceConnectionInside?): Single<Boolean> {
        // Blocking scales check moved to io. Unlike the other checks, an exception from
        // checkConnection is not caught and reaches the subscriber as an error.
        return Single
                .fromCallable { scalesRepository.checkConnection(connection) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @see DeviceListInteractor.disableSaleRequireNomenclature
     */
    override fun disableSaleRequireNomenclature(retailSettings: RetailSettings): Single<RetailSettings> {
        // Copies the nested settings and changes only shouldCheckRequireNomenclature. They are
        // mapped to the controller type for the update, and the saved response is mapped back.
        return retailSaleSettingsCommandWrapper.getUpdateCommand()
                .update(
                        map(retailSettings.copy(
                                paymentSettings = retailSettings.paymentSettings.copy(
                                        saleSettings = retailSettings.paymentSettings.saleSettings.copy(
                                                shouldCheckRequireNomenclature = false
                                        )
                                )
                        ))
                )
                .map { map(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @see DeviceListInteractor.getActiveKkmAndSyncPrintingSettings
     */
    override fun getActiveKkmAndSyncPrintingSettings(): Observable<CashRegister> {
        // In stub mode, the single stub register is emitted once and no printing settings are
        // synced.
        return if (stubDevicesPreferenceManager.checkDevicesFromStubEnabled) {
            getDevicesFromStubDelegate.getCashRegisterFromStub().toObservable()
        } else {
            // The first emission of the active-register stream is dropped, and each later register
            // triggers a printing-settings sync. A sync error is logged and ignored, so the
            // register is still emitted.
            kkmCommandWrapper.getActiveKkmAsync()
                    .skip(1)
                    .flatMap { cashRegister ->
                        deviceCommandWrapper.syncPrintingSettings(cashRegister.id)
                                .doOnError { Timber.e(it) }
                                .onErrorComplete()
                                .andThen(Observable.just(cashRegister))
                    }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * @see DeviceListInteractor.getCheckDevicesFromStubEnabled
     */
    override fun getCheckDevicesFromStubEnabled(): Boolean {
        return stubDevicesPreferenceManager.checkDevicesFromStubEnabled
    }

    /**
     * @see DeviceListInteractor.getConnectableDevicesInfo
     */
    override fun getConnectableDevicesInfo(): Observable<DevicesDataWrapper> {
        // Every public query follows this pattern: it reads the preference when called, not when
        // subscribed, so toggling stub mode affects only streams created afterwards.
        return if (stubDevicesPreferenceManager.checkDevicesFromStubEnabled) {
            getConnectableDevicesInfoFromStub().toObservable()
        } else {
            getConnectableDevicesInfoFromController()
        }
    }

    /**
     * @see DeviceListInteractor.getDevicesWithDefaultErrors
     */
    override fun getDevicesWithDefaultErrors(): Observable<DevicesDataWrapper> {
        return if (stubDevicesPreferenceManager.checkDevicesFromStubEnabled) {
            getDevicesWithDefaultErrorsFromStub().toObservable()
        } else {
            getDevicesWithDefaultErrorsFromController()
        }
    }

    /**
     * @see DeviceListInteractor.getKkmWithErrors
     */
    override fun getKkmWithErrors(cashRegister: CashRegister, listOfKkmTaxSystems: MutableLiveData<List<TaxSystem>>, listOfDeviceDisabledTaxSystems: MutableLiveData<List<TaxSystem>>): Observable<Result<Pair<CashRegisterViewState?, List<DeviceErrorCode>?>>> {
        return if (stubDevicesPreferenceManager.checkDevicesFromStubEnabled) {
            getDevicesWithErrorsFromStub().toObservable()
        } else {
            // andThen subscribes to the controller query only after the tax system cleanup
            // completes. A cleanup error ends the returned stream before the query starts, and it
            // is not converted by handleKkmExceptions.
            cleanDisabledTaxSystems(cashRegister)
                    .andThen(getKkmWithErrorsFromController(cashRegister, listOfKkmTaxSystems, listOfDeviceDisabledTaxSystems))
        }
    }

    /**
     * @see DeviceListInteractor.getScalesInfo
     */
    override fun getScalesInfo(): Observable<DevicesDataWrapper> {
        return if (stubDevicesPreferenceManager.checkDevicesFromStubEnabled) {
            getScalesInfoFromStub().toObservable()
        } else {
            getScalesInfoFromController()
        }
    }

    /**
     * @see DeviceListInteractor.preparePrinterIncorrectSettingsWarning
     */
    override fun preparePrinterIncorrectSettingsWarning(): PrinterError.PrinterIncorrectSettingsWarning {
        // The printer, scales and scanner warnings share the same header string and differ in
        // their short text, description and button labels.
        return PrinterError.PrinterIncorrectSettingsWarning(
                resourcesProvider.getString(R.string.cashboxes_incorrect_settings_header),
                resourcesProvider.getString(R.string.cashboxes_printer_incorrect_settings_short_text),
                resourcesProvider.getString(R.string.cashboxes_printer_incorrect_settings_description),
                resourcesProvider.getString(R.string.cashboxes_printer_check_button),
                resourcesProvider.getString(R.string.cashboxes_printer_configure_button)
        )
    }

    /**
     * @see DeviceListInteractor.preparePrinterNotPrintWarning
     */
    override fun preparePrinterNotPrintWarning(): PrinterError.PrinterNotPrintWarning {
        // Reuses the incorrect-settings texts and buttons, and changes only the header.
        return PrinterError.PrinterNotPrintWarning(
                resourcesProvider.getString(R.string.cashboxes_printer_not_print_header),
                resourcesProvider.getString(R.string.cashboxes_printer_incorrect_settings_short_text),
                resourcesProvider.getString(R.string.cashboxes_printer_incorrect_settings_description),
                resourcesProvider.getString(R.string.cashboxes_printer_check_button),
                resourcesProvider.getString(R.string.cashboxes_printer_configure_button)
        )
    }

    /**
     * @see DeviceListInteractor.prepareScalesIncorrectSettingsWarning
     */
    override fun prepareScalesIncorrectSettingsWarning(): ScalesError.ScalesIncorrectSettingsWarning {
        // The showError flag is left at its default here. getScalesInfo sets it to true only when
        // the connection check fails.
        return ScalesError.ScalesIncorrectSettingsWarning(
                resourcesProvider.getString(R.string.cashboxes_incorrect_settings_header),
                resourcesProvider.getString(R.string.cashboxes_scales_incorrect_settings_short_text),
                resourcesProvider.getString(R.string.cashboxes_scales_incorrect_settings_description),
                resourcesProvider.getString(R.string.cashboxes_scales_check_button),
                resourcesProvider.getString(R.string.cashboxes_scales_configure_button)
        )
    }

    /**
     * @see DeviceListInteractor.prepareScannerIncorrectSettingsWarning
     */
    override fun prepareScannerIncorrectSettingsWarning(): ScannerError.ScannerIncorrectSettingsWarning {
        return ScannerError.ScannerIncorrectSettingsWarning(
                resourcesProvider.getString(R.string.cashboxes_incorrect_settings_header),
                resourcesProvider.getString(R.string.cashboxes_scanner_incorrect_settings_short_text),
                resourcesProvider.getString(R.string.cashboxes_scanner_incorrect_settings_description),
                resourcesProvider.getString(R.string.cashboxes_scanner_check_button),
                resourcesProvider.getString(R.string.cashboxes_scanner_configure_button)
        )
    }

    /**
     * @see DeviceListInteractor.prepareScannerNotScanWarning
     */
    override fun prepareScannerNotScanWarning(): ScannerError.ScannerNotScanWarning {
        // Like preparePrinterNotPrintWarning, this keeps the scanner's incorrect-settings texts
        // with its own header.
        return ScannerError.ScannerNotScanWarning(
                resourcesProvider.getString(R.string.cashboxes_scanner_not_scan_header),
                resourcesProvider.getString(R.string.cashboxes_scanner_incorrect_settings_short_text),
                resourcesProvider.getString(R.string.cashboxes_scanner_incorrect_settings_description),
                resourcesProvider.getString(R.string.cashboxes_scanner_check_button),
                resourcesProvider.getString(R.string.cashboxes_scanner_configure_button)
        )
    }

    /**
     * @see DeviceListInteractor.printTestTicket
     */
    override fun printTestTicket(connection: DeviceConnectionInside): Completable {
        // The connection check runs first on io, and each value it emits starts a test print on
        // the same connection converted to the controller type. The emitted value is not
        // inspected, and a check error stops the print. Completion is delivered on the main
        // thread.
        return kkmCommandWrapper.checkConnection(connection.toControllerType())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapCompletable {
                    kkmCommandWrapper.printTestTicket(connection.toControllerType())
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @see DeviceListInteractor.safeCheckSettingsTime
     */
    override fun safeCheckSettingsTime(cashRegister: CashRegister): Observable<Result<Pair<DateTimeCheckViewState?, DeviceListInteractor.DeviceErrorCode?>>> {
        // Zip pairs the first time status with the supported operations, which are read when
        // subscribed through fromCallable. The view state and the error from obtainDateTimeError
        // travel together. If either part fails, the result becomes a null view state with
        // ERROR_CAN_NOT_GET_TIME.
        return Observable.zip<DateTimeCheckStatusInside, SupportedOperationsInside, Result<Pair<DateTimeCheckViewState?, DeviceErrorCode?>>>(
                kkmCommandWrapper.checkSettingDateTimeForKkm(),
                Observable.fromCallable { kkmCommandWrapper.getSupportedOperations(deviceConnection(cashRegister)) },
                BiFunction { dateTimeCheckStatusInside: DateTimeCheckStatusInside,
                             supportedOperationsInside: SupportedOperationsInside ->
                    return@BiFunction Result.Success(
                            Pair(
                                    DateTimeCheckViewState(dateTimeCheckStatusInside, supportedOperationsInside),
                                    obtainDateTimeError(dateTimeCheckStatusInside, supportedOperationsInside.dateTimeSet)
                            )
                    )
                }
        )
                .onErrorReturn { Result.Success(Pair(null, DeviceListInteractor.DeviceErrorCode.ERROR_CAN_NOT_GET_TIME)) }
    }

    /**
     * @see DeviceListInteractor.safeSetDateTimeToKkm
     */
    override fun safeSetDateTimeToKkm(): Observable<Result<DeviceListInteractor.DeviceErrorCode?>> {
        // After the leading Loading, success maps to a null error code, and failure maps to
        // ERROR_CAN_NOT_SET_TIME, still as Success.
        return kkmCommandWrapper.setDateTimeToKkm()
                .wrapResult()
                .map { result ->
                    when (result) {
                        is Result.Success -> Result.Success<DeviceErrorCode?>(null)
                        is Result.Failed -> Result.Success(DeviceErrorCode.ERROR_CAN_NOT_SET_TIME)
                        is Result.Loading -> Result.Loading// ничего не делаем, т к ждем подписчика
                    }
                }
    }

    /**
     * @see DeviceListInteractor.safeSetDateTimeToKkmWithDangerCheck
     */
    override fun safeSetDateTimeToKkmWithDangerCheck(syncTypeInside: DateTimeSyncTypeInside): Observable<Result<DeviceListInteractor.DeviceErrorCode?>> {
        // The filter tests the parameter itself, so only REQUIRED_DANGER sets the time. For that
        // type, subscribers get this Loading, then the Loading from safeSetDateTimeToKkm, then its
        // result. Any other type gives Loading and then WARNING_SET_TIME without contacting the
        // register.
        return Observable.just(syncTypeInside)
                .filter { syncTypeInside == DateTimeSyncTypeInside.REQUIRED_DANGER }
                .flatMap { safeSetDateTimeToKkm() }
                .defaultIfEmpty(Result.Success(DeviceListInteractor.DeviceErrorCode.WARNING_SET_TIME))
                .startWith(Result.Loading)// показываем загрузку при отправке
    }

    /**
     * @see DeviceListInteractor.setSalesPointTimeZone
     */
    override fun setSalesPointTimeZone(salesPoint: SalesPoint, timeZoneName: String): Observable<SalesPoint> {
        // Only the time zone name in the sales point settings changes, and the copy is what gets
        // sent to the update. No scheduler is applied here.
        val salesPointToUpdate = salesPoint.copy(settings = salesPoint.settings.copy(timeZoneName = timeZoneName))
        return salesPointCommandWrapper.update(salesPointToUpdate)
    }

    private fun getScalesInfo(devices: List<DeviceInside>, currentWorkplace: Workplace): Pair<ScalesViewState, ScalesError.ScalesIncorrectSettingsWarning?>? {
        // No active scales in the list gives null, so the screen omits the scales entry.
        val scales = deviceCommandWrapper.getActiveScalesFromList(devices)
        return if (scales == null) {
            null
        } else {
            // The connection check runs synchronously on the calling thread, which is io for the
            // controller path. A failed check marks the state unhealthy and attaches the warning
            // with showError set, while a healthy check attaches no warning.
            val isHealthy = scalesRepository.checkConnection(scales.connection)
            val warning = if (!isHealthy) {
                prepareScalesIncorrectSettingsWarning()
                        .apply { showError = true }
            } else {
                null
            }
            Pair(ScalesViewState(scales, currentWorkplace, isHealthy), warning)
        }
    }
}
