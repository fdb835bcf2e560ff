/*
 * Adapts the combined inputs into a ten-argument function so it can be used wherever a Function10
 * with this signature is expected. Each call first publishes tax-system lists to the two LiveData
 * holders given at construction, then delegates to a new KkmDataWrapperResultFactory. The
 * factory's own constructor order differs from this function's parameter order.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor

import androidx.lifecycle.MutableLiveData
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.Result
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.devices.settings.model.TimeZoneInside
import ru.gardetra.sbis.crud.sale.model.KkmInfoInside
import ru.gardetra.sbis.crud.sale.model.KkmWarningInside
import ru.gardetra.sbis.crud.sale.model.toAndroidType
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings

/**
 * Публикует системы налогообложения ККТ и отключённые системы налогообложения,
 * после чего собирает результат с ошибками ККТ через [KkmDataWrapperResultFactory].
 */
internal class KkmWithErrorsFromControllerLambda(
    private val listOfKkmTaxSystems: MutableLiveData<List<TaxSystem>>,
    private val listOfDeviceDisabledTaxSystems: MutableLiveData<List<TaxSystem>>,
    private val interactor: DeviceListInteractorImpl
) : Function10<Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>>, KkmInfoInside, List<KkmWarningInside>,
    Boolean, List<SalesPoint>, List<TaxSystem>, List<TimeZoneInside>, String?, RetailSettings, List<TaxSystem>,
    Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>>> {

    /**
     * The taxSystems argument is passed to the factory as the sales point tax systems. The
     * taxEditKkmFeature it needs is read from the interactor on each call.
     */
    override fun invoke(
        activeKkmAndSyncTimeResult: Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>>,
        kkmInfoInside: KkmInfoInside,
        kkmWarnings: List<KkmWarningInside>,
        hasWarehouse: Boolean,
        salesPoints: List<SalesPoint>,
        taxSystems: List<TaxSystem>,
        timeZones: List<TimeZoneInside>,
        cashierInn: String?,
        retailSettings: RetailSettings,
        disabledTaxSystems: List<TaxSystem>
    ): Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>> {
        // Assigning value on MutableLiveData must happen on the main thread. A null tax system
        // list on the KKM publishes an empty list.
        listOfKkmTaxSystems.value = kkmInfoInside.taxSystems.orEmpty().map { it.toAndroidType() }
        listOfDeviceDisabledTaxSystems.value = disabledTaxSystems
        // A fresh factory per call keeps each call's error list separate, since the factory's list
        // grows with every create().
        return KkmDataWrapperResultFactory(
            activeKkmAndSyncTimeResult, kkmInfoInside, hasWarehouse, salesPoints,
            taxSystems, timeZones, kkmWarnings, cashierInn, retailSettings, disabledTaxSystems, interactor.taxEditKkmFeature
        ).create()
    }
}
