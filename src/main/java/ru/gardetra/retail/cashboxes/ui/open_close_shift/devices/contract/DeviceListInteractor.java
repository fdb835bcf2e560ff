package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Pair;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor.DevicesDataWrapper;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DateTimeCheckViewState;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PaymentTerminalError;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PaymentTerminalViewState;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PrinterError;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.Result;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScalesError;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScannerError;
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.delegate.SalesPointDelegate;
import ru.gardetra.sbis.crud.devices.settings.model.DeviceConnectionInside;
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint;
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem;
import ru.gardetra.sbis.crud.sale.model.CashRegister;
import ru.gardetra.sbis.crud.sale.model.DateTimeSyncTypeInside;
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings;

/**
 * Проверка оборудования перед открытием смены.
 * В режиме заглушек (настройка отладки) данные устройств берутся из заглушек.
 */
@SuppressWarnings("KotlinInternalInJava")
public interface DeviceListInteractor extends SalesPointDelegate {

    /**
     * Версия приложения критически несовместима с облаком.
     */
    boolean checkAppVersionIncompatibility();

    /**
     * Есть ли связь с кассой; ошибка проверки - нет связи.
     */
    Single<Boolean> checkConnection(CashRegister cashRegister);

    /**
     * Платёжный терминал рабочего места после проверки связи с ним; оба значения null, если
     * терминала нет.
     */
    Single<Pair<PaymentTerminalViewState, PaymentTerminalError>> checkPaymentTerminalConnection();

    /**
     * Есть ли связь с весами.
     */
    Single<Boolean> checkScalesConnection(@Nullable DeviceConnectionInside connection);

    /**
     * Отключить проверку выбора товара из номенклатуры; отдаёт сохранённые настройки.
     */
    Single<RetailSettings> disableSaleRequireNomenclature(RetailSettings retailSettings);

    /**
     * Активная касса после синхронизации настроек печати.
     */
    Observable<CashRegister> getActiveKkmAndSyncPrintingSettings();

    /**
     * Включён ли режим заглушек.
     */
    boolean getCheckDevicesFromStubEnabled();

    /**
     * Сканер и принтер рабочего места.
     */
    Observable<DevicesDataWrapper> getConnectableDevicesInfo();

    /**
     * Устройства рабочего места с ошибками по умолчанию, до их проверки.
     */
    Observable<DevicesDataWrapper> getDevicesWithDefaultErrors();

    /**
     * Касса с её ошибками. Системы налогообложения ККТ и отключённые на устройстве публикуются в
     * listOfKkmTaxSystems и listOfDeviceDisabledTaxSystems.
     */
    Observable<Result<Pair<CashRegisterViewState, List<DeviceErrorCode>>>> getKkmWithErrors(
            CashRegister cashRegister,
            MutableLiveData<List<TaxSystem>> listOfKkmTaxSystems,
            MutableLiveData<List<TaxSystem>> listOfDeviceDisabledTaxSystems);

    /**
     * Весы рабочего места после проверки связи с ними.
     */
    Observable<DevicesDataWrapper> getScalesInfo();

    PrinterError preparePrinterIncorrectSettingsWarning();

    PrinterError preparePrinterNotPrintWarning();

    ScalesError prepareScalesIncorrectSettingsWarning();

    ScannerError prepareScannerIncorrectSettingsWarning();

    ScannerError prepareScannerNotScanWarning();

    /**
     * Печать тестовой страницы на принтере с подключением connection.
     */
    Completable printTestTicket(DeviceConnectionInside connection);

    /**
     * Сверка времени ККТ с точным; если время не получено - ERROR_CAN_NOT_GET_TIME.
     */
    Observable<Result<Pair<DateTimeCheckViewState, DeviceErrorCode>>> safeCheckSettingsTime(CashRegister cashRegister);

    /**
     * Выставить на ККТ точное время; сначала приходит Result.Loading.
     */
    Observable<Result<DeviceErrorCode>> safeSetDateTimeToKkm();

    /**
     * Выставить время, только если синхронизация опасна; иначе WARNING_SET_TIME.
     */
    Observable<Result<DeviceErrorCode>> safeSetDateTimeToKkmWithDangerCheck(DateTimeSyncTypeInside syncTypeInside);

    /**
     * Сохранить часовой пояс точки продаж.
     */
    Observable<SalesPoint> setSalesPointTimeZone(SalesPoint salesPoint, String timeZoneName);

    /**
     * Коды ошибок и предупреждений проверки кассы.
     */
    enum DeviceErrorCode {
        ERROR_NO_CONNECTION,
        WAREHOUSE_NOT_FOUND_ERROR,
        ERROR_UNSENT_DOCUMENT,
        ERROR_UNSENT_DOCUMENT_CRITICAL,
        ERROR_FD_MEMORY_OVERFLOW,
        ERROR_IMMEDIATE_REPLACEMENT_CRYPTO_CO_PROCESSOR,
        ERROR_FD_EXPIRY_DATE,
        ERROR_FD_CRITICAL_ERROR,
        ERROR_FD_EXPIRED,
        ERROR_SYNC_TIME_REQUIRED,
        ERROR_CAN_NOT_GET_TIME,
        ERROR_SYNC_TIME_CAN_NOT,
        ERROR_CAN_NOT_SET_TIME,
        ERROR_OFD_WAITING_TIME_EXCEEDED,
        ERROR_KKT_REGISTRATION_REPORT_INCORRECT_DATA,
        ERROR_KKM_LOW_BATTERY,
        WARNING_TAXSYSTEMS_MISMATCH,
        WARNING_CRYPTO_CO_PROCESSOR_RESOURCE_EXHAUSTION,
        WARNING_IS_NOT_FISCAL_MODE,
        WARNING_INN_NOT_EQUAL,
        WARNING_UNKNOWN,
        WARNING_IS_NOT_VAT_20_READY,
        WARNING_NOT_EXCISABLE_GOODS_FEATURE,
        WARNING_UNKNOWN_FD_VERSION,
        WARNING_OLD_DOCUMENT_FD_VERSION,
        WARNING_CASHIER_INN_IS_NOT_CORRECT,
        WARNING_LEGISLATIVE_CHANGE,
        WARNING_SET_TIME,
        WARNING_KKM_WARNINGS;

        /**
         * Коды ошибок синхронизации времени.
         */
        public static DeviceErrorCode[] getErrorCodesForSyncTime() {
            return new DeviceErrorCode[]{ERROR_SYNC_TIME_REQUIRED, ERROR_CAN_NOT_GET_TIME, ERROR_SYNC_TIME_CAN_NOT, ERROR_CAN_NOT_SET_TIME};
        }
    }
}
