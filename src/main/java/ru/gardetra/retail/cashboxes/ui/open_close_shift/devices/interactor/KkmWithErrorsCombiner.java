/*
 * Adapts KkmWithErrorsFromControllerLambda to Kotlin's Function10, so Java code can pass it
 * wherever a ten-argument combining function is expected. The constructor builds the lambda once
 * from the two LiveData targets and the interactor. invoke forwards its ten inputs to that lambda
 * unchanged and in the same order, then returns its result. The class keeps no other state, so
 * each combiner stays tied to the LiveData it was built with.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function10;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.Result;
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint;
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem;
import ru.gardetra.sbis.crud.devices.settings.model.TimeZoneInside;
import ru.gardetra.sbis.crud.sale.model.KkmInfoInside;
import ru.gardetra.sbis.crud.sale.model.KkmWarningInside;
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings;

/**
 * Сводит данные кассы из контроллера в результат с ошибками ККТ; работу делает
 * {@link KkmWithErrorsFromControllerLambda}.
 */
@SuppressWarnings("KotlinInternalInJava")
final class KkmWithErrorsCombiner implements Function10<Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>>, KkmInfoInside,
        List<KkmWarningInside>, Boolean, List<SalesPoint>, List<TaxSystem>, List<TimeZoneInside>, String, RetailSettings,
        List<TaxSystem>, Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>>> {

    /**
     * Created once per combiner and reused for every invoke.
     */
    private final KkmWithErrorsFromControllerLambda lambda;

    /**
     * Both LiveData instances go only to the lambda, which keeps them for the combiner's whole
     * life.
     */
    KkmWithErrorsCombiner(MutableLiveData<List<TaxSystem>> listOfKkmTaxSystems,
                          MutableLiveData<List<TaxSystem>> listOfDeviceDisabledTaxSystems,
                          DeviceListInteractorImpl interactor) {
        lambda = new KkmWithErrorsFromControllerLambda(listOfKkmTaxSystems, listOfDeviceDisabledTaxSystems, interactor);
    }

    /**
     * The type parameters fix the input order: kkm and time result, kkm info, warnings, warehouse
     * flag, sales points, tax systems, time zones, cashier INN, retail settings and disabled tax
     * systems. The eleventh type argument is the return type.
     */
    @Override
    public Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>> invoke(
            Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>> activeKkmAndSyncTimeResult,
            KkmInfoInside kkmInfoInside,
            List<KkmWarningInside> kkmWarnings,
            Boolean hasWarehouse,
            List<SalesPoint> salesPoints,
            List<TaxSystem> taxSystems,
            List<TimeZoneInside> timeZones,
            String cashierInn,
            RetailSettings retailSettings,
            List<TaxSystem> disabledTaxSystems) {
        // taxSystems and disabledTaxSystems share the type List<TaxSystem>, so swapping them would
        // still compile. Their order must match the lambda's invoke.
        return lambda.invoke(activeKkmAndSyncTimeResult, kkmInfoInside, kkmWarnings, hasWarehouse, salesPoints, taxSystems,
                timeZones, cashierInn, retailSettings, disabledTaxSystems);
    }
}
