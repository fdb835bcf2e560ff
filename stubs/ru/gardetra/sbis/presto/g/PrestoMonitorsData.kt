// Stand-in for the native core's monitor devices (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Сохранённые настройки мониторов (повара и покупателя) по идентификатору устройства.
 * Монитор показывает на своём экране код авторизации [AUTH_CODE]; устройство принимает только его.
 */
internal object PrestoMonitorsData {

    const val AUTH_CODE = "A1B2C"

    val monitors: MutableMap<UUID, MonitorSettings> = HashMap()

    fun settings(id: UUID): MonitorSettings = synchronized(this) { monitors.getOrPut(id) { MonitorSettings() } }
}

/** Настройки одного монитора. */
internal data class MonitorSettings(
    var note: String = "",
    var withAssembly: Boolean = false,
    var showPhoto: Boolean = false,
    var dishGroup: PrestoDevicesDishGroup = PrestoDevicesDishGroup.BY_DISHES,
    var dishStatuses: List<PrestoDevicesDishStatusWithState> = listOf(
        PrestoDevicesDishStatusWithState(true, PrestoDevicesDishStatus.SENT),
        PrestoDevicesDishStatusWithState(false, PrestoDevicesDishStatus.COLLECTED),
        PrestoDevicesDishStatusWithState(true, PrestoDevicesDishStatus.READY),
        PrestoDevicesDishStatusWithState(false, PrestoDevicesDishStatus.POSTPONED)
    ),
    var orderColumnCount: PrestoDevicesOrderColumnCount = PrestoDevicesOrderColumnCount.TWO_COLUMN,
    var orderMode: PrestoDevicesOrderMode = PrestoDevicesOrderMode.DEFAULT,
    var soundMode: PrestoDevicesSoundMode = PrestoDevicesSoundMode.MUTE,
    var screenOrientation: PrestoDevicesScreenOrientation = PrestoDevicesScreenOrientation.HORIZONTALLY,
    var saved: Boolean = false,
    var authorized: Boolean = false
)

/** Подписчики события карточки: вызываются, пока их подписка включена. */
internal class FakeEventCallbacks<C : Any>(private val call: (C) -> Unit) {

    private val callbacks = CopyOnWriteArrayList<Pair<Subscription, C>>()

    fun has(): Boolean = callbacks.isNotEmpty()

    fun subscribe(callback: C?): Subscription = Subscription().also { s -> callback?.let { callbacks.add(s to it) } }

    fun fire() = callbacks.filter { it.first.isEnabled }.forEach { call(it.second) }
}

/** Запись устройства-монитора в данных настроек устройств: имя при сохранении, удаление. */
internal fun writeDeviceName(id: UUID, name: String) = synchronized(ru.gardetra.devices.settings.generated.DevicesSettingsData) {
    val devices = ru.gardetra.devices.settings.generated.DevicesSettingsData.devices
    val index = devices.indexOfFirst { it.id == id.leastSignificantBits }
    if (index != -1) devices[index] = devices[index].copy(name = name, isActive = true)
}

internal fun removeDevice(id: UUID) = synchronized(ru.gardetra.devices.settings.generated.DevicesSettingsData) {
    ru.gardetra.devices.settings.generated.DevicesSettingsData.devices.removeAll { it.id == id.leastSignificantBits }
    synchronized(PrestoMonitorsData) { PrestoMonitorsData.monitors.remove(id) }
    MonitorSalePointsStore.setSalePoints(id, emptyList())
}

/** Выполняет операцию и сообщает её итог колбеку, если операцию не отменили. */
internal fun runAsync(callback: AsyncResultCallBackVoid?, action: () -> String?): AsyncResult {
    val result = AsyncResult()
    val error = action()
    if (!result.isDisposed) {
        if (error == null) callback?.onDone() else callback?.onError(1, error)
    }
    return result
}
