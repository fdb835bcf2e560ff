/*
 * Builds the final result for one cash register from a prior result and the data loaded about it.
 * For a success, create() copies the KKM info, sales points, tax systems, time zones and retail
 * settings onto the view state, then fills errorList. It adds at most one blocking error, in
 * priority order. Only when none applies does it attach warnings, keep the error codes already in
 * the result and run the detailed checks in setKkmInfoInsideErrors. errorList lives in the
 * instance, so a second create() call on the same object appends the codes again.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor

import java.util.Date
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode.*
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.Result
import ru.gardetra.retail.cashboxes.ui.open_close_shift.util.isInnsEqual
import ru.gardetra.retail.common.util.InnUtil
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.devices.settings.model.TimeZoneInside
import ru.gardetra.sbis.crud.sale.model.DocumentFdVersion
import ru.gardetra.sbis.crud.sale.model.KkmInfoInside
import ru.gardetra.sbis.crud.sale.model.KkmWarningInside
import ru.gardetra.sbis.crud.sale.model.isCashboxVirtual
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature

/**
 * Index used to put the legislative-change warning at the head of errorList.
 */
private const val FIRST_ELEMENT = 0

class KkmDataWrapperResultFactory(
    private val result: Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>>,
    private val kkmInfoInside: KkmInfoInside,
    private val hasWarehouse: Boolean,
    private val salesPoints: List<SalesPoint>,
    private val salesPointTaxSystems: List<TaxSystem>,
    private val timeZones: List<TimeZoneInside>,
    private val kkmWarnings: List<KkmWarningInside>,
    private val cashierInn: String?,
    private val retailSettings: RetailSettings,
    private val disabledTaxSystems: List<TaxSystem>,
    private val taxEditKkmFeature: TaxEditKkmFeature
) {
    /**
     * Accumulates codes across the helper calls; the same mutable list object is handed out in the
     * returned Pair.
     */
    private var errorList = mutableListOf<DeviceErrorCode>()

    /**
     * Null or empty input adds nothing.
     */
    private fun addErrors(errors: List<DeviceErrorCode>?) {
        if (!errors.isNullOrEmpty()) {
            this.errorList.addAll(errors)
        }
    }

    /**
     * The driver feeds isCashboxVirtual for the INN comparison; a non-success result yields null.
     */
    private fun getDriver(): String? {
        if (result is Result.Success) {
            val (cashRegisterViewState) = result.data
            return cashRegisterViewState.cashRegister.driver
        }
        return null
    }

    /**
     * False when the expiry date is null, so a missing date never counts as expired here; that
     * case is reported as ERROR_FD_EXPIRY_DATE in the detailed checks instead.
     */
    private fun isFdExpired(): Boolean = kkmInfoInside.fdExpiryDate != null &&
            kkmInfoInside.fdExpiryDate?.before(Date()) == true

    private fun setKkmInfoInsideErrors() {

        // Inserted at index 0 so it comes before the codes already copied in by addErrors.
        if (retailSettings.paymentSettings.saleSettings.saleRequireNomenclature) {
            errorList.add(FIRST_ELEMENT, WARNING_LEGISLATIVE_CHANGE)
        }

        if (!taxEditKkmFeature.getIsSalesPointAndKkmTaxSystemsCorrect(kkmInfoInside, salesPointTaxSystems, disabledTaxSystems)) {
            errorList.add(WARNING_TAXSYSTEMS_MISMATCH)
        }

        if (kkmInfoInside.fdMemoryOverflow == true) {
            errorList.add(ERROR_FD_MEMORY_OVERFLOW)
        }
        when {
            // Only the first matching branch adds a code, e.g. an immediate-replacement flag plus
            // a null expiry date yields only the replacement error.
            kkmInfoInside.immediateReplacementCryptoCoProcessor == true -> {
                errorList.add(ERROR_IMMEDIATE_REPLACEMENT_CRYPTO_CO_PROCESSOR)
            }
            kkmInfoInside.fdExpiryDate == null                          -> {
                errorList.add(ERROR_FD_EXPIRY_DATE)
            }
            kkmInfoInside.cryptoCoProcessorResourceExhaustion == true   -> {
                errorList.add(WARNING_CRYPTO_CO_PROCESSOR_RESOURCE_EXHAUSTION)
            }
        }

        if (kkmInfoInside.ofdWaitingTimeExceeded == true) {
            errorList.add(ERROR_OFD_WAITING_TIME_EXCEEDED)
        }

        if (!kkmInfoInside.isFiscalMode) {
            errorList.add(WARNING_IS_NOT_FISCAL_MODE)
        }
        // Only the first sales point's INN is compared; an empty list gives null.
        val inn = salesPoints.firstOrNull()?.info?.inn
        if (!isInnsEqual(kkmInfoInside.inn, inn, isCashboxVirtual(getDriver()))) {
            errorList.add(WARNING_INN_NOT_EQUAL)
        }
        if (kkmInfoInside.excisableGoodsFeature == false) {
            errorList.add(WARNING_NOT_EXCISABLE_GOODS_FEATURE)
        }
        if (kkmInfoInside.isVat20Ready == false) {
            errorList.add(WARNING_IS_NOT_VAT_20_READY)
        }

        // A version below the 1.05 code adds the old-version warning; the elvis fires only when
        // the version is null, since the let block otherwise evaluates to Unit.
        kkmInfoInside.documentKktVersion?.let {
            if (it < DocumentFdVersion.FD_VERSION_1_05.code) {
                errorList.add(WARNING_OLD_DOCUMENT_FD_VERSION)
            }
        } ?: errorList.add(WARNING_UNKNOWN_FD_VERSION)

        // A null or empty cashier INN skips validation entirely.
        cashierInn?.let {
            if (it.isNotEmpty() && !InnUtil.isValidInn(it)) {
                errorList.add(WARNING_CASHIER_INN_IS_NOT_CORRECT)
            }
        }
    }

    fun create(): Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>> {
        if (result is Result.Success) {
            with(result.data) {
                first.let {
                    it.kkmInfoInside = kkmInfoInside
                    it.salesPointTaxSystems = salesPointTaxSystems
                    it.salesPoints = salesPoints
                    it.timeZones = timeZones
                    it.retailSettings = retailSettings
                    // The first true condition wins. For example, no warehouse and no connection
                    // together yield only WAREHOUSE_NOT_FOUND_ERROR. Warnings, existing codes and
                    // the detailed checks are then all skipped.
                    when {
                        !hasWarehouse      -> {
                            errorList.add(WAREHOUSE_NOT_FOUND_ERROR)
                        }
                        isFdExpired()      -> {
                            errorList.add(ERROR_FD_EXPIRED)
                        }
                        it.criticalUnsentDocumentError -> {
                            errorList.add(ERROR_UNSENT_DOCUMENT_CRITICAL)
                        }
                        !it.isConnected    -> {
                            errorList.add(ERROR_NO_CONNECTION)
                        }
                        it.fdCriticalError -> {
                            errorList.add(ERROR_FD_CRITICAL_ERROR)
                        }
                        else               -> {
                            // Warnings reach the view state only when no blocking error was found.
                            it.kkmWarnings = kkmWarnings
                            // Codes carried in from the incoming result go in before the detailed
                            // checks, which the legislative warning then precedes.
                            addErrors(second)
                            setKkmInfoInsideErrors()
                        }
                    }
                    // The view state inside is the same object mutated above, not a copy.
                    return Result.Success(
                        Pair(it, errorList)
                    )
                }
            }
        }
        // Any non-success result is passed through untouched.
        return result
    }
}
