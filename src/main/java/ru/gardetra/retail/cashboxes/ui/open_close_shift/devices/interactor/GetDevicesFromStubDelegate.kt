/*
 * Supplies fixed stub data for a workplace, its devices, the kkm, the sales point and the retail
 * settings, with no error anywhere. The warning, error and disabled tax system lists are empty,
 * there are no untransmitted documents, and the time needs no sync. Most values are built when the
 * method is called, through Single.just. The two that depend on the clock use fromCallable, so
 * they are computed on each subscription. The shared constants keep these pieces consistent with
 * one another.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor

import io.reactivex.Single
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DateTimeCheckViewState
import ru.gardetra.sbis.crud.devices.settings.model.ConnectionTypeInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceConnectionInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceKind
import ru.gardetra.sbis.crud.devices.settings.model.SalePointType
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.SalesPointInfo
import ru.gardetra.sbis.crud.devices.settings.model.SalesPointSettings
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.devices.settings.model.Workplace
import ru.gardetra.sbis.crud.sale.model.CashRegister
import ru.gardetra.sbis.crud.sale.model.DateTimeCheckStatusInside
import ru.gardetra.sbis.crud.sale.model.DateTimeSyncTypeInside
import ru.gardetra.sbis.crud.sale.model.DocumentFdVersion
import ru.gardetra.sbis.crud.sale.model.KkmInfoInside
import ru.gardetra.sbis.crud.sale.model.KkmWarningInside
import ru.gardetra.sbis.crud.sale.model.OFDUntransmittedDocumentsInfoInside
import ru.gardetra.sbis.crud.sale.model.SupportedOperationsInside
import ru.gardetra.sbis.crud.sale.model.TaxSystemInside
import ru.gardetra.sbis.crud.sbis.retail_settings.model.PaymentSettings
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings
import ru.gardetra.sbis.crud.sbis.retail_settings.model.SaleSettings
import ru.gardetra.sbis.sale.mobile.generated.VIRTUAL_KKM_DRIVER

/**
 * Company id used by both the workplace and the sales point.
 */
private const val STUB_COMPANY = 1
/**
 * The same INN goes into the kkm info and the sales point info, so the two sources agree.
 */
private const val STUB_INN = "7700000000"
/**
 * Workplace id. It is also written as an Int into every stub device and used as the low half of
 * the workplace UUID.
 */
private const val STUB_WORKPLACE_ID = 1L

/**
 * Устройства-заглушки для режима отладки "проверять оборудование по заглушкам": исправные
 * касса, сканер, принтер, весы и платёжный терминал без ошибок.
 */
class GetDevicesFromStubDelegate @Inject constructor() {

    /**
     * Each device gets its id as a serial suffix, so id 2 gives "STUB-2", and its name in two
     * fields. All of them connect over TCP/IP to localhost with a "stub" driver. Ids 1 to 4 go to
     * the devices and 5 to the kkm, so no id repeats.
     */
    private fun stubDevice(id: Long, kind: DeviceKind, name: String) = DeviceInside(
        id, kind, name, name, "STUB-$id", STUB_WORKPLACE_ID.toInt(), true,
        DeviceConnectionInside(ConnectionTypeInside.TCP_IP, driver = "stub", ipAddress = "localhost")
    )

    /**
     * UUID(0, 1) has zero high bits, and its low bits are the workplace id.
     */
    fun getWorkplaceFromStub(): Single<Workplace> =
        Single.just(Workplace(STUB_WORKPLACE_ID, UUID(0, STUB_WORKPLACE_ID), "Заглушка", null, null, STUB_COMPANY))

    fun getScannerFromStub(): Single<DeviceInside> = Single.just(stubDevice(1, DeviceKind.SCANNER, "Сканер-заглушка"))

    fun getPrinterFromStub(): Single<DeviceInside> = Single.just(stubDevice(2, DeviceKind.PRINTER, "Принтер-заглушка"))

    fun getScalesFromStub(): Single<DeviceInside> = Single.just(stubDevice(3, DeviceKind.SCALES, "Весы-заглушка"))

    fun getPaymentTerminalFromStub(): Single<DeviceInside> =
        Single.just(stubDevice(4, DeviceKind.PAYMENT_TERMINAL, "Терминал-заглушка"))

    /**
     * Kkm id 5 runs on the virtual kkm driver.
     */
    fun getCashRegisterFromStub(): Single<CashRegister> =
        Single.just(CashRegister(5, VIRTUAL_KKM_DRIVER, "Касса-заглушка", true, true))

    /**
     * The clock is read on each subscription. Both dates are that same instant and the sync type
     * is NOT_REQUIRED.
     */
    fun getDateTimeCheckViewStateFromStub(): Single<DateTimeCheckViewState> = Single.fromCallable {
        val now = Date()
        DateTimeCheckViewState(
            DateTimeCheckStatusInside(now, now, null, DateTimeSyncTypeInside.NOT_REQUIRED),
            SupportedOperationsInside(true, true, true, true, true, true, true)
        )
    }

    /**
     * The date one year ahead is 365 × 24 × 60 × 60 × 1000 = 31,536,000,000 ms. The 365L keeps
     * this product in Long, since it exceeds Int's limit of about 2.1 billion. fromCallable
     * measures it from the time of subscription.
     */
    fun getKkmInfoFromStub(): Single<KkmInfoInside> = Single.fromCallable {
        // The tax systems contain only GENERAL, matching getSalesPointTaxSystemsFromStub, and the
        // FD version is 1.2.
        KkmInfoInside(
            STUB_INN, true, Date(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000), false, false, false, false,
            false, true, true, DocumentFdVersion.FD_VERSION_1_2.code, listOf(TaxSystemInside.GENERAL)
        )
    }

    fun getKkmWarningsFromStub(): Single<List<KkmWarningInside>> = Single.just(emptyList())

    fun getSalesPointTaxSystemsFromStub(): Single<List<TaxSystem>> = Single.just(listOf(TaxSystem.GENERAL))

    /**
     * No kkm error codes, in line with the empty warning and disabled tax system lists.
     */
    fun getKkmErrorCodesFromStub(): Single<List<DeviceErrorCode>> = Single.just(emptyList())

    /**
     * Zero untransmitted documents.
     */
    fun getOfduFromStub(): Single<OFDUntransmittedDocumentsInfoInside> = Single.just(OFDUntransmittedDocumentsInfoInside(0, null))

    fun getHasWarehouseFromStub(): Single<Boolean> = Single.just(true)

    /**
     * A single retail sales point with the stub company and INN and the Europe/Moscow time zone
     * name.
     */
    fun getSalesPointsFromStub(): Single<List<SalesPoint>> = Single.just(
        listOf(
            SalesPoint(
                "stub", "Точка продаж-заглушка", STUB_COMPANY, null, false, SalePointType.RETAIL,
                SalesPointInfo(STUB_INN, 1L), SalesPointSettings("Europe/Moscow")
            )
        )
    )

    fun getCashierInnFromStub(): Single<String> = Single.just("")

    /**
     * The nomenclature requirement check is already off.
     */
    fun getRetailSettingsFromStub(): Single<RetailSettings> =
        Single.just(RetailSettings(PaymentSettings(SaleSettings(shouldCheckRequireNomenclature = false))))

    fun getDisabledTaxSystemsFromStub(): Single<List<TaxSystem>> = Single.just(emptyList())
}
