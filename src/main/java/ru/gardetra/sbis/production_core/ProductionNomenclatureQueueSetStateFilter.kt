package ru.gardetra.sbis.production_core

import java.util.ArrayList
import java.util.Date
import java.util.UUID

/**
 * Фильтр установки блюдам из очереди приготовления и ожидающих поручений статуса
 *
 * @property productionNomenclatureQueues список идентификаторов блюд в очереди приготовления
 * @property barcodes список штрих кодов блюд (например, при разборе документа)
 * @property keys список установленных непосредственно на блюда в очереди приготовления идентификаторов обмена
 * @property saleNomenclatures список идентификаторов блюд в документе продажи
 * @property states список ProductionNomenclatureQueueStates
 * @property warehouses список идентификаторов точек, в которых происходит приготовление (филиалов).
 * @property dateStart начало периода
 * @property dateEnd конец периода
 * @property state ProductionNomenclatureQueueState устанавливаемое состояние записей по заданному фильтру
 * @property priority [ProductionNomenclatureQueuePriority]
 */
class ProductionNomenclatureQueueSetStateFilter(
    var productionNomenclatureQueues: ArrayList<Long>? = null,
    var barcodes: ArrayList<String>? = null,
    var keys: ArrayList<UUID>? = null,
    var saleNomenclatures: ArrayList<Long>? = null,
    var states: ArrayList<Short>? = null,
    var warehouses: ArrayList<Int>? = null,
    var dateStart: Date? = null,
    var dateEnd: Date? = null,
    var state: Short? = null,
    var priority: Short? = null,
) {
    /**
     * Same field layout as ProductionNomenclatureQueueListFilter, plus the ids, the barcodes and
     * the values being set. Keep the two in step when adding fields.
     */
    override fun toString(): String {
        var s = "ProductionNomenclatureQueueSetStateFilter{"
        s += "productionNomenclatureQueues=" + productionNomenclatureQueues
        s += ",barcodes=" + barcodes
        s += ",keys=" + keys
        s += ",saleNomenclatures=" + saleNomenclatures
        s += ",states=" + states
        s += ",warehouses=" + warehouses
        // Rendered with Date.toString, so in the JVM default zone and at second precision.
        s += ",dateStart=" + dateStart
        s += ",dateEnd=" + dateEnd
        // state and priority are nullable Short. Unset prints "null", while a set value prints as
        // a plain number such as "state=2".
        s += ",state=" + state
        s += ",priority=" + priority
        s += "}"
        return s
    }
}
