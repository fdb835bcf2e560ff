// Stand-in for the native core's cash register card (PrestoDevicesKkm); the core is not here.
package ru.gardetra.sbis.presto.g

import java.util.UUID

import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.settings.generated.Device
import ru.gardetra.devices.settings.generated.DeviceCanUpdate
import ru.gardetra.devices.settings.generated.DeviceCardSaveARCB
import ru.gardetra.devices.settings.generated.DeviceKind
import ru.gardetra.devices.settings.generated.DevicesSettingsData
import ru.gardetra.devices.settings.generated.KkmCardSaveArgs
import ru.gardetra.devices.settings.generated.KkmCardStaticData
import ru.gardetra.devices.settings.generated.TaxSystem
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Карточка ККТ [id], привязанная к устройству настроек [Record.deviceId]. Сохранение
 * ([saveAsyncWithActions]) записывает устройство в список устройств настроек и данные ККТ в [kkms].
 * Подсказка о производствах называет зоны, отмеченные ККТ в [FakeProductionSitesOC].
 */
class FakePrestoDevicesKkm(private val id: UUID, saved: Record) : PrestoDevicesKkm() {

    /** Сохраненное состояние ККТ. */
    data class Record(
        val deviceId: Long,
        val workplaceId: UUID,
        val companyId: UUID,
        val staticData: KkmCardStaticData,
        val connection: Connection,
        val regNumber: String = "",
        val disabledTaxSystems: List<TaxSystem> = emptyList(),
        val sendKitchenOrders: Boolean = false
    )

    private var card = saved

    private val hintChanged = hintEvents.getOrPut(id) { HintChangedEvent() }

    private fun device(): Device = synchronized(DevicesSettingsData) {
        DevicesSettingsData.devices.first { it.id == card.deviceId }
    }

    override var connection: Connection
        get() = card.connection
        set(value) { card = card.copy(connection = value) }
    override val workplaceId: UUID get() = card.workplaceId
    override val companyId: UUID get() = card.companyId
    override var regNumber: String
        get() = card.regNumber
        set(value) { card = card.copy(regNumber = value) }
    override var serialNumber: String
        get() = device().serialNumber
        set(value) { update(device().copy(serialNumber = value)) }
    override val productionsHint: String get() = FakeProductionSitesOC.hint(id)
    override var disabledTaxSystems: ArrayList<TaxSystem>
        get() = ArrayList(card.disabledTaxSystems)
        set(value) { card = card.copy(disabledTaxSystems = value.toList()) }
    override var sendKitchenOrdersStatus: Boolean
        get() = card.sendKitchenOrders
        set(value) { card = card.copy(sendKitchenOrders = value) }
    override var activeStatus: Boolean
        get() = device().isActive
        set(value) { update(device().copy(isActive = value)) }
    override val staticData: KkmCardStaticData get() = card.staticData
    override var name: String
        get() = device().name
        set(value) { update(device().copy(name = value)) }
    override val workplaceVisibilityStatus: Boolean get() = true

    override fun isProductionHintDefaultValue(): Boolean = productionsHint.isEmpty()
    override fun productionsHintChanged(): ProductionsHintChangedPrestoDevicesKkmEvent = hintChanged

    override fun saveAsync(saveArgs: KkmCardSaveArgs, arcb: DeviceCardSaveARCB?): AsyncResult =
        saveAsyncWithActions(device(), saveArgs, arcb)

    override fun deleteAsync(actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult {
        synchronized(DevicesSettingsData) { DevicesSettingsData.devices.removeAll { it.id == card.deviceId } }
        kkms.remove(id)
        arcb?.onDone(DeviceCanUpdate(true, "", actions))
        return AsyncResult()
    }

    private fun update(device: Device) = saveAsyncWithActions(device, KkmCardSaveArgs(card.regNumber, ArrayList()), null)

    private class HintChangedEvent : ProductionsHintChangedPrestoDevicesKkmEvent() {
        private val callbacks =
            PrestoEventCallbacks<ProductionsHintChangedPrestoDevicesKkmCallback, String> { c, hint -> c.onEvent(hint) }

        fun fire(hint: String) = callbacks.fire(hint)
        override fun hasSubscriptions(): Boolean = callbacks.isNotEmpty
        override fun subscribe(callback: ProductionsHintChangedPrestoDevicesKkmCallback?): Subscription = callbacks.subscribe(callback)
        override fun subscribeUnmanaged(callback: ProductionsHintChangedPrestoDevicesKkmCallback?) {
            callbacks.subscribe(callback)
        }
    }

    companion object {
        /** ККТ ядра по идентификатору карточки. */
        val kkms = HashMap<UUID, Record>()

        /** События смены подсказки о производствах по идентификатору карточки: одно на все ее экземпляры. */
        private val hintEvents = HashMap<UUID, HintChangedEvent>()

        @JvmStatic
        fun create2(id: UUID): PrestoDevicesKkm =
            FakePrestoDevicesKkm(id, kkms[id] ?: fromSettings(id) ?: throw SbisException(-1, "ККТ $id не найдена"))

        /** Производственные зоны точки продаж рабочего места ККТ [id]. */
        @JvmStatic
        fun createProductionSitesOC(id: UUID, filter: String): ProductionSitesOC =
            FakeProductionSitesOC.ofDevice(id, (kkms[id] ?: fromSettings(id))?.workplaceId, filter) { hintEvents[id]?.fire(it) }

        /** Карточка ККТ устройства настроек с идентификатором [id], с его подключением и организацией; она запоминается в [kkms]. */
        private fun fromSettings(id: UUID): Record? = synchronized(DevicesSettingsData) {
            val device = DevicesSettingsData.devices
                .firstOrNull { UUID(0, it.id) == id && it.kind == DeviceKind.KKM } ?: return null
            val workplace = DevicesSettingsData.workplaces.firstOrNull { it.id == device.workplace.toLong() }
            Record(
                device.id, workplace?.key ?: UUID(0, 0), UUID(0, (workplace?.company ?: DevicesSettingsData.COMPANY).toLong()),
                KkmCardStaticData("", device.modelName), device.connection ?: Connection(0, null, null)
            ).also { kkms[id] = it }
        }

        /** Записывает устройство [device] в список устройств настроек и регистрационный номер его ККТ. */
        @JvmStatic
        fun saveAsyncWithActions(device: Device, args: KkmCardSaveArgs, arcb: DeviceCardSaveARCB?): AsyncResult {
            synchronized(DevicesSettingsData) {
                val devices = DevicesSettingsData.devices
                val index = devices.indexOfFirst { it.id == device.id }
                if (index < 0) devices += device else devices[index] = device
            }
            kkms.entries.filter { it.value.deviceId == device.id }
                .forEach { it.setValue(it.value.copy(regNumber = args.regNumber)) }
            arcb?.onDone(DeviceCanUpdate(true, "", args.actions))
            return AsyncResult()
        }
    }
}
