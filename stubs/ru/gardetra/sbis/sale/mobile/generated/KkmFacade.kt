// Stand-in for the native core's KKM binding (the cash register, its fiscal drive and the OFD exchange are not here):
// plain JVM, kept in memory; the cash register is the active KKM device of the current workplace in the devices-settings stand-in.
package ru.gardetra.sbis.sale.mobile.generated

import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.kkmservice.generated.SupportedOperations
import ru.gardetra.devices.settings.generated.Device
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.DeviceKind
import ru.gardetra.devices.settings.generated.DevicesSettingsData
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.CXX.SbisException

/** Драйвер виртуальной кассы: она всегда на связи и не печатает на бумаге. */
const val VIRTUAL_KKM_DRIVER = "virtual"

/** Касса рабочего места. */
data class Kkm(val id: Long, val name: String, val driver: String, val isActive: Boolean, val isConnected: Boolean)

/** Сведения о ККТ и её фискальном накопителе. */
data class KkmInfo(
    val inn: String,
    val isFiscalMode: Boolean,
    val fdExpiryDate: Date?,
    val fdMemoryOverflow: Boolean,
    val fdCriticalError: Boolean,
    val immediateReplacementCryptoCoProcessor: Boolean,
    val cryptoCoProcessorResourceExhaustion: Boolean,
    val ofdWaitingTimeExceeded: Boolean,
    val excisableGoodsFeature: Boolean,
    val isVat20Ready: Boolean,
    val documentKktVersion: Int,
    val taxSystems: List<Int>
)

/** Системное предупреждение ККТ. */
data class KkmWarning(val title: String, val message: String)

/** Тип синхронизации времени ККТ: 0 - не нужна, 1 - нужна, 2 - нужна, опасна, 3 - невозможна. */
data class DateTimeCheckStatus(
    val kkmDateTime: Date,
    val dateTimeReference: Date,
    val kkmLastFiscalDocumentDateTime: Date?,
    val dateTimeSyncType: Int
)

/** Документы, не переданные в ОФД. */
data class OfdUntransmittedDocumentsInfo(val fiscalDocumentsCountForTransmit: Long, val firstUntransmittedFiscalDocumentDateTime: Date?)

/**
 * Касса текущего рабочего места: её часы, фискальный накопитель и очередь документов в ОФД.
 */
object KkmFacade {

    /** ИНН, на который зарегистрирована касса. */
    private const val KKM_INN = "7700000000"

    /** Код ФФД 1.2. */
    private const val FFD_1_2 = 4

    /** Расхождение часов ККТ с эталонным временем, мс. */
    @Volatile
    private var clockOffsetMs = 0L

    /** Срок действия фискального накопителя: 13 месяцев с первого запроса. */
    private val fdExpiryDate: Date = Calendar.getInstance().apply { add(Calendar.MONTH, 13) }.time

    private val disabledTaxSystems = ConcurrentHashMap<Long, List<Int>>()

    /** Активная касса текущего рабочего места; null, если её нет. */
    fun activeKkm(): Kkm? {
        val workplace = WorkplaceFacade.instance().current() ?: return null
        val filter = DeviceFilter().apply { byWorkplace = workplace.id.toInt() }
        return DeviceFacade.instance().list(filter).result
            .firstOrNull { it.kind == DeviceKind.KKM && it.isActive }
            ?.let { Kkm(it.id, it.name, VIRTUAL_KKM_DRIVER, it.isActive, true) }
    }

    fun checkConnection(connection: Connection): Boolean =
        connection.driver == VIRTUAL_KKM_DRIVER && activeKkm() != null

    private fun requireConnected(connection: Connection) {
        if (!checkConnection(connection)) throw SbisException(-1, "Нет связи с ККТ")
    }

    fun kkmInfo(connection: Connection): KkmInfo {
        requireConnected(connection)
        return KkmInfo(KKM_INN, true, fdExpiryDate, false, false, false, false, false, true, true, FFD_1_2, listOf(0))
    }

    fun kkmWarnings(connection: Connection): List<KkmWarning> {
        requireConnected(connection)
        return emptyList()
    }

    fun supportedOperations(connection: Connection): SupportedOperations {
        requireConnected(connection)
        return SupportedOperations(true, true, true, true, true, true, true)
    }

    fun checkDateTime(): DateTimeCheckStatus {
        activeKkm() ?: throw SbisException(-1, "Нет активной ККТ")
        val now = Date()
        val kkmTime = Date(now.time + clockOffsetMs)
        val syncType = if (abs(clockOffsetMs) <= 60_000L) 0 else 1
        return DateTimeCheckStatus(kkmTime, now, null, syncType)
    }

    /** Выставить на ККТ эталонное время. */
    fun setDateTime() {
        activeKkm() ?: throw SbisException(-1, "Нет активной ККТ")
        clockOffsetMs = 0L
    }

    /** У виртуальной кассы все документы сразу уходят в ОФД. */
    fun ofdUntransmittedDocumentsInfo(): OfdUntransmittedDocumentsInfo = OfdUntransmittedDocumentsInfo(0L, null)

    fun printTestTicket(connection: Connection) = requireConnected(connection)

    fun getDisabledTaxSystems(kkmId: Long): List<Int> = disabledTaxSystems[kkmId].orEmpty()

    fun setDisabledTaxSystems(kkmId: Long, taxSystems: List<Int>) {
        disabledTaxSystems[kkmId] = taxSystems
    }

    /**
     * Можно ли сохранить кассу [kkm] в настройках устройств. Регистрационный номер ККТ - 16 цифр:
     * без [missCheckRegnum] другой номер - ошибка 1. На рабочем месте активна одна касса: другую
     * активную кассу нужно деактивировать (11), а кассу с открытой сменой деактивировать нельзя,
     * тогда новую кассу можно сохранить только неактивной (10). [actions] - действия, которые
     * пользователь уже подтвердил; проверка от них не зависит.
     */
    fun canUpdateKkm(kkm: KkmRegistration, missCheckRegnum: Boolean, actions: List<Int>): KkmUpdateCheck {
        if (!missCheckRegnum && !REG_NUMBER.matches(kkm.regNumber)) {
            throw SaleMobileException(1, "Wrong reg number", "номер «${kkm.regNumber}» не найден в реестре ККТ")
        }
        val other = synchronized(DevicesSettingsData) {
            DevicesSettingsData.devices.firstOrNull {
                kkm.isActive && it.kind == DeviceKind.KKM && it.isActive && it.workplace == kkm.workplaceId && it.id != kkm.remoteId
            }
        } ?: return KkmUpdateCheck(true, 0, "", null, actions)
        return if (hasOpenShift(other.id)) {
            KkmUpdateCheck(false, 10, "Касса «${other.name}» работает с открытой сменой", other.id, listOf(ACTION_SAVE_INACTIVE))
        } else {
            KkmUpdateCheck(false, 11, "На рабочем месте уже активна касса «${other.name}»", other.id, listOf(ACTION_DEACTIVATE))
        }
    }

    /** Сохранить кассу в настройках устройств; возвращает её идентификатор. */
    fun saveKkm(kkm: KkmRegistration): Long = synchronized(DevicesSettingsData) {
        val devices = DevicesSettingsData.devices
        val index = devices.indexOfFirst { it.id == kkm.remoteId && it.kind == DeviceKind.KKM }
        val id = if (index >= 0) kkm.remoteId else (devices.maxOfOrNull { it.id } ?: 0L) + 1
        val device = Device(id, DeviceKind.KKM, kkm.name, kkm.modelName, kkm.serialNumber, kkm.workplaceId, kkm.isActive)
        if (index >= 0) devices[index] = device else devices.add(device)
        id
    }.also { DeviceFacade.instance().notifyDataRefreshed() }

    /** Деактивировать кассу [id]; кассу с открытой сменой деактивировать нельзя. */
    fun deactivateKkm(id: Long, actions: List<Int>) {
        if (hasOpenShift(id)) throw SaleMobileException(31, "Shift is opened", "Сначала закройте смену на кассе")
        synchronized(DevicesSettingsData) {
            val devices = DevicesSettingsData.devices
            val index = devices.indexOfFirst { it.id == id && it.kind == DeviceKind.KKM }
            if (index < 0) throw SaleMobileException(-1, "No such kkm", "Касса не найдена")
            devices[index] = devices[index].copy(isActive = false)
        }
        DeviceFacade.instance().notifyDataRefreshed()
    }

    /** Смена открыта только на активной кассе текущего рабочего места. */
    private fun hasOpenShift(kkmId: Long): Boolean =
        activeKkm()?.id == kkmId && ShiftKkmFacade.instance().shiftStatus == ShiftStatus.OPENED

    private val REG_NUMBER = Regex("\\d{16}")

    /** Действие: деактивировать активную кассу рабочего места. */
    const val ACTION_DEACTIVATE = 1

    /** Действие: сохранить кассу неактивной. */
    const val ACTION_SAVE_INACTIVE = 2
}

/** Касса, сохраняемая в настройках устройств; [remoteId] - идентификатор устройства, 0 - новое. */
data class KkmRegistration(
    val remoteId: Long,
    val name: String,
    val modelName: String,
    val serialNumber: String,
    val regNumber: String,
    val workplaceId: Int,
    val isActive: Boolean
)

/** Ответ проверки [KkmFacade.canUpdateKkm]. */
data class KkmUpdateCheck(val result: Boolean, val metastate: Int, val message: String, val deviceId: Long?, val actions: List<Int>)
