/*
 * Opens a shift, signs in, and reaches features of the Presto feature plugin through its API list.
 * Two of them are printer and cash-register card providers backed by the fake device stores and
 * the device facade; the third is an observable collection of the sale's positions. The card tests
 * either put records into FakePrestoDevicesPrinter and FakePrestoDevicesKkm or use records already
 * there. They build cards, change and save them, and then read the stores back. The collection
 * test collects itemsFlow into a channel on a coroutine and waits for emissions while items are
 * rung up.
 */
package ru.gardetra.retail.presto_feature

import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.DeviceKind
import ru.gardetra.devices.settings.generated.DriverInfo
import ru.gardetra.devices.settings.generated.KkmCardStaticData
import ru.gardetra.devices.settings.generated.PrinterCardStaticData
import ru.gardetra.sbis.crud.devices.settings.contract.kkm.KKMCardProvider
import ru.gardetra.sbis.crud.devices.settings.contract.printer.PrestoPrinterCardProvider
import ru.gardetra.sbis.crud.devices.settings.model.ConnectionTypeInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceCardSaveArgs
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.presto.g.FakePrestoDevicesKkm
import ru.gardetra.sbis.presto.g.FakePrestoDevicesPrinter
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus
import ru.gardetra.sbis.retail_decl.presto.PrestoSaleNomenclatureObservableCollectionProvider
import ru.gardetra.sbis.retail_decl.presto.model.PrestoPositionItem

/** Printer and cash register cards and the order positions of the sale being rung up, from the started app's plugin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PrestoFeatureTest {

    /**
     * JUnit makes a new instance for each test, so each test gets fresh random ids to use as the
     * workplace and company of the records it inserts.
     */
    private val workplace = UUID.randomUUID()
    private val company = UUID.randomUUID()

    private lateinit var driver: AppDriver

    @Before
    fun signIn() {
        if (ShiftKkmFacade.instance().shiftStatus != ShiftStatus.OPENED) ShiftKkmFacade.instance().openShift(BigDecimal.TEN)
        driver = AppDriver().launch().signIn()
        assertSame(RuntimeEnvironment.getApplication(), PrestoFeaturePlugin.application)
    }

    /**
     * Finds the one API entry whose type is exactly the requested class and casts the feature it
     * gives. A missing or repeated entry fails in single(), and a wrong feature class fails in
     * cast.
     */
    private fun <T : Feature> feature(type: Class<T>): T = type.cast(PrestoFeaturePlugin.api.single { it.type == type }.get())

    @Test
    fun `a printer card and a cash register card are read and saved`() {
        val printerId = UUID.randomUUID()
        // The record is keyed by printerId so that the card provider can find it; its single
        // driver's display name is what the card must expose.
        FakePrestoDevicesPrinter.printers[printerId] = FakePrestoDevicesPrinter.Record(
            workplace, company, "Принтер кухни", "P-7",
            PrinterCardStaticData("", "Принтер 80 мм", "Завод", arrayListOf(DriverInfo("escpos", "ESC/POS"))),
            Connection(0, "escpos", "10.0.0.7")
        )
        val printers = feature(PrestoPrinterCardProvider::class.java)
        val printer = printers.createPrinterCardFromDeviceUUID(printerId)
        assertEquals("Принтер 80 мм", printer.title)
        assertEquals("ESC/POS", printer.drivers.single().name)
        assertEquals("10.0.0.7", printer.connection.ipAddress)
        printer.name = "Бар"
        printer.isPrintTicket = true
        // blockingGet waits for the save on the test thread; canUpdate true is taken as success.
        assertTrue(printer.saveAsync(true).blockingGet().canUpdate)
        // A second card built from the same id must show the saved name and flag, so the save
        // reached the store and not only the card object.
        printers.createPrinterCardFromDeviceUUID(printerId).let {
            assertEquals("Бар", it.name)
            assertTrue(it.isPrintTicket)
        }

        val kkmId = UUID.randomUUID()
        // This record's leading 3 matches the facade device id 3L looked up below, which ties
        // kkmId to that device.
        FakePrestoDevicesKkm.kkms[kkmId] = FakePrestoDevicesKkm.Record(
            3, workplace, company, KkmCardStaticData("", "Касса"), Connection(0, null, null)
        )
        val kkm = feature(KKMCardProvider::class.java).createDeviceCardSyncFromDeviceUUID(kkmId)
        // The device passed to the save is the facade's own entry for id 3, converted to the
        // Android model, with only its name changed in the copy.
        val device = DeviceFacade.instance().list(DeviceFilter()).result.single { it.id == 3L }.toAndroidType()
        assertTrue(kkm.saveAsync(device.copy(name = "Касса в зале"), DeviceCardSaveArgs("0001")).blockingGet().canUpdate)
        assertEquals("Касса в зале", DeviceFacade.instance().list(DeviceFilter()).result.single { it.id == 3L }.name)
        // The registration number from DeviceCardSaveArgs must reach the fake cash-register
        // record, which is read back through create2.
        assertEquals("0001", FakePrestoDevicesKkm.create2(kkmId).regNumber)
    }

    @Test
    fun `the workplace's printer and cash register have cards, and a new printer's card leaves no orphan device`() {
        val printers = feature(PrestoPrinterCardProvider::class.java)
        // UUID(0, 2) and UUID(0, 3) are records this class does not insert; the test expects them
        // to be there already, with these names.
        assertEquals("Принтер чеков", printers.createPrinterCardFromDeviceUUID(UUID(0, 2)).name)
        val kkm = feature(KKMCardProvider::class.java).createDeviceCardSyncFromDeviceUUID(UUID(0, 3))
        val device = DeviceFacade.instance().list(DeviceFilter()).result.single { it.id == 3L }.toAndroidType()
        assertTrue(kkm.saveAsync(device, DeviceCardSaveArgs("0002")).blockingGet().canUpdate)
        assertEquals("0002", FakePrestoDevicesKkm.create2(UUID(0, 3)).regNumber)

        // This card is built from a device type and not from an existing id. After the save, the
        // device list must hold the two printers already there plus exactly this one, in that
        // order.
        val printer = printers.createPrinterCardFromDeviceType(UUID(0, 202), 1)
        printer.name = "Бар"
        assertTrue(printer.saveAsync(true).blockingGet().canUpdate)
        val devicePrinters = DeviceFacade.instance().list(DeviceFilter()).result.filter { it.kind == DeviceKind.PRINTER }
        assertEquals(listOf("Принтер чеков", "Принтер кухни", "Бар"), devicePrinters.map { it.name })
    }

    @Test
    fun `the printers of the device settings have their own connection, driver and company`() {
        val printers = feature(PrestoPrinterCardProvider::class.java)
        val receipts = printers.createPrinterCardFromDeviceUUID(UUID(0, 2))
        // The Bluetooth connection, MAC address and driver checked here come from the device
        // settings, not from a record this class adds.
        assertEquals(ConnectionTypeInside.BLUETOOTH, receipts.connection.connectionType)
        assertEquals("00:11:22:33:44:55", receipts.connection.macAddress)
        assertEquals("escpos", receipts.drivers.single().id)
        assertEquals(UUID(0, 2), printers.createPrinterCardFromDeviceUUID(UUID(0, 4)).companyID)
    }

    @Test
    fun `two items rung up on the sale screen are the positions the collection gives`() {
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver.tap("Продажа").keys("125").tap("Добавить по цене")
        val collection = feature(PrestoSaleNomenclatureObservableCollectionProvider::class.java)
            .createPrestoSaleNomenclatureObservableCollection()

        // An unlimited channel lets the collector send without suspending, so no emission is lost
        // while the test is busy driving the screen.
        val emissions = Channel<List<PrestoPositionItem>>(Channel.UNLIMITED)
        runBlocking {
            // The collector runs on the runBlocking thread, so it only moves on when the test body
            // suspends, in receive for example.
            val job = launch { collection.itemsFlow.collect { emissions.send(it) } }
            // The first emission must already list the item rung up before collection started.
            assertEquals(listOf("Товар по цене"), withTimeout(5_000) { emissions.receive() }.map { it.name })
            driver.type("Штрихкод или код", "777").tap("Найти")
            val both = withTimeout(5_000) {
                var items = emissions.receive()
                // Emissions with fewer than two items are skipped until one holds both; the 5 s
                // timeout bounds the wait.
                while (items.size < 2) items = emissions.receive()
                items
            }
            assertEquals(listOf("Товар по цене", "Кефир"), both.map { it.name })
            // compareTo ignores scale, so 70 matches 70.00 here, which equals would not.
            assertEquals(0, BigDecimal(70).compareTo(both[1].totalPrice))
            // Without this cancel the collect never ends and runBlocking would not return.
            job.cancel()
        }
    }
}
