package ru.gardetra.sbis.production_core

import java.util.ArrayList
import java.util.UUID

/**
 * Фильтр для удаления блюд из очереди приготовления
 *
 * @property keys список установленных непосредственно на блюда в очереди приготовления идентификаторов обмена
 * @property saleNomenclatures список идентификаторов блюд в документе продажи
 */
class ProductionNomenclatureQueueDeleteTasks(
    var keys: ArrayList<UUID>? = null,
    var saleNomenclatures: ArrayList<Long>? = null,
) {
    /**
     * Builds a single-line text of both filter fields for logs. Unset lists print as "null", so
     * keys = null with saleNomenclatures [5, 7] gives
     * "ProductionNomenclatureQueueDeleteTasks{keys=null,saleNomenclatures=[5, 7]}".
     */
    override fun toString(): String {
        var s = "ProductionNomenclatureQueueDeleteTasks{"
        s += "keys=" + keys
        s += ",saleNomenclatures=" + saleNomenclatures
        s += "}"
        return s
    }
}
