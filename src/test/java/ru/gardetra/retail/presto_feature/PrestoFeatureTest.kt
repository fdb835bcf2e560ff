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
import ru.gardetra.devices.settings.generated.DriverInfo
import ru.gardetra.devices.settings.generated.KkmCardStaticData
import ru.gardetra.devices.settings.generated.PrinterCardStaticData
import ru.gardetra.sbis.crud.devices.settings.contract.kkm.KKMCardProvider
import ru.gardetra.sbis.crud.devices.settings.contract.printer.PrestoPrinterCardProvider
import ru.gardetra.sbis.crud.devices.settings.model.DeviceCardSaveArgs
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.presto.g.FakePrestoDevicesKkm
import ru.gardetra.sbis.presto.g.FakePrestoDevicesPrinter
import ru.gardetra.sbis.presto.g.SaleNomenclatureItemGuest
import ru.gardetra.sbis.presto.g.SaleNomenclatureItemPosition
import ru.gardetra.sbis.presto.g.SaleNomenclatureItemPositionState
import ru.gardetra.sbis.presto.g.SaleNomenclatureStore
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_decl.presto.PrestoSaleNomenclatureObservableCollectionProvider
import ru.gardetra.sbis.retail_decl.presto.model.PrestoPositionItem
import ru.gardetra.sbis.retail_decl.presto.model.SalePositionState

/** Printer and cash register cards and the order positions collection, from the started app's plugin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PrestoFeatureTest {

    private val workplace = UUID.randomUUID()
    private val company = UUID.randomUUID()

    @Before
    fun signIn() {
        AppDriver().launch().signIn()
        assertSame(RuntimeEnvironment.getApplication(), PrestoFeaturePlugin.application)
    }

    private fun <T : Feature> feature(type: Class<T>): T = type.cast(PrestoFeaturePlugin.api.single { it.type == type }.get())

    @Test
    fun `a printer card and a cash register card are read and saved`() {
        val printerId = UUID.randomUUID()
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
        assertTrue(printer.saveAsync(true).blockingGet().canUpdate)
        printers.createPrinterCardFromDeviceUUID(printerId).let {
            assertEquals("Бар", it.name)
            assertTrue(it.isPrintTicket)
        }

        val kkmId = UUID.randomUUID()
        FakePrestoDevicesKkm.kkms[kkmId] = FakePrestoDevicesKkm.Record(
            3, workplace, company, KkmCardStaticData("", "Касса"), Connection(0, null, null), productionsHint = "Все цеха"
        )
        val kkm = feature(KKMCardProvider::class.java).createDeviceCardSyncFromDeviceUUID(kkmId)
        assertEquals("Все цеха", kkm.productionAreasHintObservable.blockingFirst())
        val device = DeviceFacade.instance().list(DeviceFilter()).result.single { it.id == 3L }.toAndroidType()
        assertTrue(kkm.saveAsync(device.copy(name = "Касса в зале"), DeviceCardSaveArgs("0001")).blockingGet().canUpdate)
        assertEquals("Касса в зале", DeviceFacade.instance().list(DeviceFilter()).result.single { it.id == 3L }.name)
        assertEquals("0001", FakePrestoDevicesKkm.create2(kkmId).regNumber)
    }

    @Test
    fun `the positions collection maps the sale's positions and follows their changes`() {
        SaleNomenclatureStore.clear()
        SaleNomenclatureStore.items += ru.gardetra.sbis.presto.g.SaleNomenclatureItem().apply { setValue(SaleNomenclatureItemGuest()) }
        val soup = position("Суп", 250.0, 2.0).apply { state = SaleNomenclatureItemPositionState.COOKING }
        SaleNomenclatureStore.add(soup)
        val collection = feature(PrestoSaleNomenclatureObservableCollectionProvider::class.java)
            .createPrestoSaleNomenclatureObservableCollection()

        val emissions = Channel<List<PrestoPositionItem>>(Channel.UNLIMITED)
        runBlocking {
            val job = launch { collection.itemsFlow.collect { emissions.send(it) } }
            val first = withTimeout(5_000) { emissions.receive() }.single()
            assertEquals("Суп", first.name)
            assertEquals(0, BigDecimal(500).compareTo(first.totalPrice))
            assertEquals(SalePositionState.COOKING, first.state)

            SaleNomenclatureStore.add(position("Чай", 50.0, 1.0))
            assertEquals(listOf("Суп", "Чай"), withTimeout(5_000) { emissions.receive() }.map { it.name })
            SaleNomenclatureStore.remove(soup.id)
            assertEquals(listOf("Чай"), withTimeout(5_000) { emissions.receive() }.map { it.name })
            job.cancel()
        }
    }

    private fun position(name: String, price: Double, quantity: Double) =
        SaleNomenclatureItemPosition(UUID.randomUUID(), UUID.randomUUID()).apply {
            this.name = name
            this.price = price
            this.quantity = quantity
            this.totalPrice = price * quantity
        }
}
