package ru.gardetra.sbis.production_core

import java.util.ArrayList
import java.util.UUID

/**
 * Фильтр установки блюдам из очереди приготовления типа поручения "Собрать"
 *
 * @property productionNomenclatureQueues список идентификаторов блюд в очереди приготовления
 * @property barcodes список штрих кодов блюд (например, при разборе документа)
 * @property keys список установленных непосредственно на блюда в очереди приготовления идентификаторов обмена
 * @property saleNomenclatures список идентификаторов блюд в документе продажи
 * @property documentNomenclatures список блюд документа (например, разобранное)
 */
class ProductionNomenclatureQueueProduceTask(
    var productionNomenclatureQueues: ArrayList<Long>? = null,
    var barcodes: ArrayList<String>? = null,
    var keys: ArrayList<UUID>? = null,
    var saleNomenclatures: ArrayList<Long>? = null,
    var documentNomenclatures: ArrayList<Long>? = null,
) {
    /**
     * Every list is optional. Any that was never set prints as "null", so a task built only from
     * barcodes shows four "null" entries.
     */
    override fun toString(): String {
        var s = "ProductionNomenclatureQueueProduceTask{"
        s += "productionNomenclatureQueues=" + productionNomenclatureQueues
        // Barcodes print without quotes. A list holding "A1" and "B2" appears as "[A1, B2]", and a
        // barcode that itself contains ", " cannot be told apart from two barcodes.
        s += ",barcodes=" + barcodes
        s += ",keys=" + keys
        s += ",saleNomenclatures=" + saleNomenclatures
        s += ",documentNomenclatures=" + documentNomenclatures
        s += "}"
        return s
    }
}
