// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Данные настроек устройств в памяти процесса: одна организация, текущее рабочее место этого
 * устройства, его точка продаж и подключённые к нему устройства.
 */
internal object DevicesSettingsData {

    const val COMPANY = 1

    /** Организация точки продаж у вокзала: у нее свое рабочее место. */
    const val STATION_COMPANY = 2

    /** Организация закрытой точки на Лесной: рабочих мест у нее нет. */
    const val FOREST_COMPANY = 3

    /** Идентификатор этого устройства, к нему привязано текущее рабочее место. */
    val deviceId: String = "device-" + UUID(0, 1)

    /** Название этого устройства у привязанного к нему рабочего места. */
    const val THIS_DEVICE_NAME = "Это устройство"

    val workplaces: MutableList<Workplace> = mutableListOf(
        Workplace(1, UUID(0, 101), "Касса 1", false, deviceId, THIS_DEVICE_NAME, COMPANY,
            WorkplaceSettings(number = 1), SyncStatus.SYNCED, "1"),
        Workplace(2, UUID(0, 102), "Касса 2", false, null, null, COMPANY,
            WorkplaceSettings(number = 2), SyncStatus.SYNCED, "1"),
        Workplace(3, UUID(0, 103), "Касса у входа", false, null, null, STATION_COMPANY,
            WorkplaceSettings(number = 1), SyncStatus.SYNCED, "3")
    )

    val salesPoints: MutableList<SalesPoint> = mutableListOf(
        SalesPoint("1", "Магазин на Садовой", COMPANY, null, false, true, "7700000000", "Europe/Moscow", 1L),
        SalesPoint("2", "Филиалы", COMPANY, null, true, true, null, null, null),
        SalesPoint("3", "Магазин у вокзала", STATION_COMPANY, "2", false, true, "7700000000", "Europe/Moscow", 2L),
        SalesPoint("4", "Магазин на Лесной", FOREST_COMPANY, null, false, false, "7700000000", "Europe/Moscow", 1L)
    )

    val deviceTypes: List<DeviceType> = listOf(
        DeviceType(UUID(0, 201), "Кассы", DeviceKind.KKM),
        DeviceType(UUID(0, 202), "Принтеры", DeviceKind.PRINTER),
        DeviceType(UUID(0, 203), "Сканеры", DeviceKind.SCANNER),
        DeviceType(UUID(0, 204), "Весы", DeviceKind.SCALES),
        DeviceType(UUID(0, 205), "Платёжные терминалы", DeviceKind.PAYMENT_TERMINAL),
        DeviceType(UUID(0, 206), "Мониторы повара", DeviceKind.PRODUCTION_MONITOR),
        DeviceType(UUID(0, 207), "Мониторы покупателя", DeviceKind.CLIENT_MONITOR)
    )

    val devices: MutableList<Device> = mutableListOf(
        Device(1, DeviceKind.SCANNER, "Сканер", "HID", "S-0001", 1, true, Connection(USB_SERIAL, "hid", "/dev/ttyACM0")),
        Device(2, DeviceKind.PRINTER, "Принтер чеков", "ESC/POS", "P-0001", 1, true, Connection(BLUETOOTH, "escpos", "00:11:22:33:44:55")),
        Device(3, DeviceKind.KKM, "Касса", "Виртуальная касса", "K-0001", 1, true),
        Device(4, DeviceKind.PRINTER, "Принтер кухни", "ESC/POS", "P-0002", 3, true),
        Device(5, DeviceKind.SCALES, "Весовой модуль", "USB", "W-0001", 1, true, Connection(USB_SERIAL, "scales", "/dev/ttyUSB0"))
    )

    /** Коды типов подключения: USB-порт и Bluetooth. */
    private const val USB_SERIAL = 1
    private const val BLUETOOTH = 2

    val timeZones: List<String> = listOf("Europe/Kaliningrad", "Europe/Moscow", "Asia/Yekaterinburg", "Asia/Novosibirsk")

    /** Производственная зона (цех) точки продаж [salesPoint]. */
    data class ProductionArea(val id: UUID, val name: String, val salesPoint: String)

    val productionAreas: List<ProductionArea> = listOf(
        ProductionArea(UUID(0, 301), "Горячий цех", "1"),
        ProductionArea(UUID(0, 302), "Холодный цех", "1"),
        ProductionArea(UUID(0, 303), "Бар", "1"),
        ProductionArea(UUID(0, 304), "Кондитерский цех", "3"),
        ProductionArea(UUID(0, 305), "Бар", "3")
    )
}

/**
 * Подписчики события обновления данных одного фасада.
 */
internal class DataRefreshedCallbacks<T>(private val onEvent: (T, HashMap<String, String>) -> Unit) {

    private val subscriptions = CopyOnWriteArrayList<Pair<Subscription, T>>()

    fun subscribe(callback: T): Subscription = Subscription().also { subscriptions.add(it to callback) }

    fun notifyRefreshed() {
        subscriptions.filter { it.first.isEnabled }.forEach { onEvent(it.second, HashMap()) }
    }
}
