package ru.gardetra.sbis.production_core

import java.util.ArrayList
import java.util.UUID

/**
 * Фильтр для приема очереди приготовления с брокера сообщений
 *
 * @property companies список идентификаторов ярлыков компаний и филиалов из доменного пирамиданта
 * @property mode режим очереди приготовления (повар/выдача)
 * @property warehouses список идентификаторов точек, в которых происходит приготовление (филиалов).
 * @property productionNomenclatureQueues список идентификаторов блюд в очереди приготовления
 * @property keys список установленных непосредственно на блюда в очереди приготовления идентификаторов обмена
 * @property productionSites список идентификаторов точек (ключи цехов)
 */
class ProductionNomenclatureQueueSyncBrokerFilter(
    var companies: ArrayList<Int>? = null,
    var mode: String? = null,
    var warehouses: ArrayList<Int>? = null,
    var productionNomenclatureQueues: ArrayList<UUID>? = null,
    var keys: ArrayList<UUID>? = null,
    var productionSites: ArrayList<Long>? = null,
) {
    /**
     * productionNomenclatureQueues here are UUIDs, whereas the other filters hold Long ids. The
     * printed values therefore look different across filters for the same field name.
     */
    override fun toString(): String {
        var s = "ProductionNomenclatureQueueSyncBrokerFilter{"
        s += "companies=" + companies
        s += ",mode=" + mode
        s += ",warehouses=" + warehouses
        s += ",productionNomenclatureQueues=" + productionNomenclatureQueues
        s += ",keys=" + keys
        s += ",productionSites=" + productionSites
        s += "}"
        return s
    }
}
