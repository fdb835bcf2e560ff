package ru.gardetra.sbis.production_core

import java.util.ArrayList
import java.util.Date
import java.util.UUID

/**
 * Фильтр для выборок блюд из очереди приготовления
 *
 * @property saleNomenclatures список идентификаторов блюд в документе продажи
 * @property keys список установленных непосредственно на блюда в очереди приготовления идентификаторов обмена
 * @property states список ProductionNomenclatureQueueStates
 * @property warehouses список идентификаторов точек, в которых происходит приготовление (филиалов).
 * @property dateStart начало периода
 * @property dateEnd конец периода
 */
class ProductionNomenclatureQueueListFilter(
    var saleNomenclatures: ArrayList<Long>? = null,
    var keys: ArrayList<UUID>? = null,
    var states: ArrayList<Short>? = null,
    var warehouses: ArrayList<Int>? = null,
    var dateStart: Date? = null,
    var dateEnd: Date? = null,
) {
    /**
     * Fields print in constructor order. A null list prints "null" and an empty one prints "[]",
     * so the log shows whether a criterion was left unset or set to nothing.
     */
    override fun toString(): String {
        var s = "ProductionNomenclatureQueueListFilter{"
        s += "saleNomenclatures=" + saleNomenclatures
        s += ",keys=" + keys
        s += ",states=" + states
        s += ",warehouses=" + warehouses
        // Both dates use Date.toString, which is in the JVM default time zone and drops
        // milliseconds. Two bounds within the same second can therefore print identically.
        s += ",dateStart=" + dateStart
        s += ",dateEnd=" + dateEnd
        s += "}"
        return s
    }
}
