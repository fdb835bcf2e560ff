// Stand-in for the native core's sales points of the kitchen and customer monitors (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Точки продаж мониторов: у каждой записи монитор, точка продаж из настроек устройств и
 * отмеченные производственные зоны. Подписчики [listeners] узнают монитор, точки которого изменились.
 */
object MonitorSalePointsStore {

    /** Точка продаж [salePoint] монитора [device]; [id] - идентификатор записи. */
    class Record(val id: String, val device: UUID, val salePoint: String, val productionAreas: Set<UUID>)

    private val records = CopyOnWriteArrayList<Record>()

    val listeners = CopyOnWriteArrayList<(UUID) -> Unit>()

    fun records(device: UUID): List<Record> = records.filter { it.device == device }

    fun record(id: String): Record? = records.firstOrNull { it.id == id }

    /** Оставляет монитору точки [salePoints] в их порядке: прежние со своими зонами, новые без зон. */
    fun setSalePoints(device: UUID, salePoints: List<String>) {
        val old = records(device).associateBy { it.salePoint }
        records.removeAll { it.device == device }
        salePoints.forEach { records += old[it] ?: Record(UUID.randomUUID().toString(), device, it, emptySet()) }
        listeners.forEach { it(device) }
    }

    fun setProductionAreas(id: String, productionAreas: Set<UUID>) {
        val index = records.indexOfFirst { it.id == id }
        val record = records[index]
        records[index] = Record(record.id, record.device, record.salePoint, productionAreas)
        listeners.forEach { it(record.device) }
    }

    /** Идентификатор точки продаж настроек [salePoint] в коллекциях монитора. */
    fun salePointUuid(salePoint: String): UUID = UUID.nameUUIDFromBytes(salePoint.toByteArray())
}
