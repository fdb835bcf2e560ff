// Stand-in for the native core's printer card (PrestoDevicesPrinter); the core is not here.
package ru.gardetra.sbis.presto.g

import java.util.UUID

import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.settings.generated.DeviceCanUpdate
import ru.gardetra.devices.settings.generated.DeviceCardSaveARCB
import ru.gardetra.devices.settings.generated.DeviceKind
import ru.gardetra.devices.settings.generated.DevicesSettingsData
import ru.gardetra.devices.settings.generated.DriverInfo
import ru.gardetra.devices.settings.generated.PrinterCardStaticData
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Карточка принтера [id]: правки держатся в карточке, [saveAsync] записывает их в [printers]
 * и в устройство настроек, [deleteAsync] удаляет принтер оттуда.
 * Подсказка о производствах называет зоны, отмеченные принтеру в [FakeProductionSitesOC].
 */
class FakePrestoDevicesPrinter(private val id: UUID, saved: Record) : PrestoDevicesPrinter() {

    /** Сохраненное состояние принтера. */
    data class Record(
        val workplaceId: UUID,
        val companyId: UUID,
        val name: String,
        val serialNumber: String,
        val staticData: PrinterCardStaticData,
        val connection: Connection,
        val active: Boolean = true,
        val printTicket: Boolean = false,
        val sendKitchenOrders: Boolean = false,
        val workplaceVisible: Boolean = true
    )

    private var card = saved

    private val hintChanged = hintEvents.getOrPut(id) { HintChangedEvent() }

    override fun getWorkplaceId(): UUID = card.workplaceId
    override fun getCompanyId(): UUID = card.companyId
    override fun getSerialNumber(): String = card.serialNumber
    override fun setSerialNumber(number: String) { card = card.copy(serialNumber = number) }
    override fun getStaticData(): PrinterCardStaticData = card.staticData
    override fun getProductionsHint(): String = FakeProductionSitesOC.hint(id)
    override fun getActiveStatus(): Boolean = card.active
    override fun setActiveStatus(active: Boolean) { card = card.copy(active = active) }
    override fun getPrintTicketStatus(): Boolean = card.printTicket
    override fun setPrintTicketStatus(active: Boolean) { card = card.copy(printTicket = active) }
    override fun getSendKitchenOrdersStatus(): Boolean = card.sendKitchenOrders
    override fun setSendKitchenOrdersStatus(active: Boolean) { card = card.copy(sendKitchenOrders = active) }
    override fun getConnection(): Connection = card.connection
    override fun setConnection(connection: Connection) { card = card.copy(connection = connection) }
    override fun getWorkplaceVisibilityStatus(): Boolean = card.workplaceVisible
    override fun getName(): String = card.name
    override fun setName(name: String) { card = card.copy(name = name) }
    override fun isProductionHintDefaultValue(): Boolean = getProductionsHint().isEmpty()
    override fun productionsHintChanged(): ProductionsHintChangedPrestoDevicesPrinterEvent = hintChanged

    override fun saveAsync(actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult {
        printers[id] = card
        synchronized(DevicesSettingsData) {
            val devices = DevicesSettingsData.devices
            val index = devices.indexOfFirst { UUID(0, it.id) == id && it.kind == DeviceKind.PRINTER }
            if (index >= 0) devices[index] = devices[index].copy(name = card.name, serialNumber = card.serialNumber, isActive = card.active)
        }
        arcb?.onDone(DeviceCanUpdate(true, "", actions))
        return AsyncResult()
    }

    override fun deleteAsync(actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult {
        printers.remove(id)
        synchronized(DevicesSettingsData) {
            DevicesSettingsData.devices.removeAll { UUID(0, it.id) == id && it.kind == DeviceKind.PRINTER }
        }
        arcb?.onDone(DeviceCanUpdate(true, "", actions))
        return AsyncResult()
    }

    private class HintChangedEvent : ProductionsHintChangedPrestoDevicesPrinterEvent() {
        private val callbacks =
            PrestoEventCallbacks<ProductionsHintChangedPrestoDevicesPrinterCallback, String> { c, hint -> c.onEvent(hint) }

        fun fire(hint: String) = callbacks.fire(hint)
        override fun hasSubscriptions(): Boolean = callbacks.isNotEmpty
        override fun subscribe(callback: ProductionsHintChangedPrestoDevicesPrinterCallback?): Subscription = callbacks.subscribe(callback)
        override fun subscribeUnmanaged(callback: ProductionsHintChangedPrestoDevicesPrinterCallback?) {
            callbacks.subscribe(callback)
        }
    }

    companion object {
        /** Принтеры ядра по идентификатору устройства. */
        val printers = HashMap<UUID, Record>()

        /** События смены подсказки о производствах по идентификатору принтера: одно на все его карточки. */
        private val hintEvents = HashMap<UUID, HintChangedEvent>()

        @JvmStatic
        fun create2(id: UUID): PrestoDevicesPrinter =
            FakePrestoDevicesPrinter(id, printers[id] ?: fromSettings(id) ?: throw SbisException(-1, "Принтер $id не найден"))

        /** Производственные зоны точки продаж рабочего места принтера [id]. */
        @JvmStatic
        fun createProductionSitesOC(id: UUID, filter: String): ProductionSitesOC =
            FakeProductionSitesOC.ofDevice(id, (printers[id] ?: fromSettings(id))?.workplaceId, filter) { hintEvents[id]?.fire(it) }

        /** Карточка принтера из устройства настроек с идентификатором [id], еще не сохранявшаяся: подключение, драйвер и организация устройства. */
        private fun fromSettings(id: UUID): Record? = synchronized(DevicesSettingsData) {
            val device = DevicesSettingsData.devices
                .firstOrNull { UUID(0, it.id) == id && it.kind == DeviceKind.PRINTER } ?: return null
            val workplace = DevicesSettingsData.workplaces.firstOrNull { it.id == device.workplace.toLong() }
            val connection = device.connection ?: Connection(0, null, null)
            Record(
                workplace?.key ?: UUID(0, 0), UUID(0, (workplace?.company ?: DevicesSettingsData.COMPANY).toLong()), device.name,
                device.serialNumber,
                PrinterCardStaticData("", device.modelName, "", connection.driver?.let { arrayListOf(DriverInfo(it, device.modelName)) } ?: ArrayList()),
                connection, active = device.isActive
            )
        }
    }
}
