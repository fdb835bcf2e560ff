package ru.gardetra.sbis.production_core

import java.util.ArrayList
import java.util.UUID

/**
 * Фильтр для приема очереди приготовления с брокера сообщений
 *
 * @property mode режим очереди приготовления (повар/выдача)
 * @property companies список идентификаторов ярлыков компаний и филиалов из доменного пирамиданта
 * @property warehouses список идентификаторов точек, в которых происходит приготовление (филиалов).
 * @property productionSites список идентификаторов точек (ключи цехов)
 * @property productionNomenclatureQueues список идентификаторов блюд в очереди приготовления
 * @property keys список установленных непосредственно на блюда в очереди приготовления идентификаторов обмена
 */
class ProductionNomenclatureQueueSyncFilter(
    var mode: String = "",
    var companies: ArrayList<Int> = ArrayList(),
    var warehouses: ArrayList<Int> = ArrayList(),
    var productionSites: ArrayList<Long>? = null,
    var productionNomenclatureQueues: ArrayList<Long>? = null,
    var keys: ArrayList<UUID>? = null,
) {
    /**
     * mode, companies and warehouses are non-null and default to empty. They print as "mode=" with
     * nothing after it and as "[]", never as "null".
     */
    override fun toString(): String {
        var s = "ProductionNomenclatureQueueSyncFilter{"
        s += "mode=" + mode
        s += ",companies=" + companies
        s += ",warehouses=" + warehouses
        s += ",productionSites=" + productionSites
        s += ",productionNomenclatureQueues=" + productionNomenclatureQueues
        s += ",keys=" + keys
        s += "}"
        return s
    }
}
