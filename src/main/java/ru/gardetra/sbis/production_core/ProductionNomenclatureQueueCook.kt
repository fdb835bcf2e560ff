package ru.gardetra.sbis.production_core

import java.util.Date
import java.util.UUID

/**
 * метод для повара КП
 */
class ProductionNomenclatureQueueCook(

    /**
     * главное блюдо
     */
    var nomenclature: Int? = null,
    
    /**
     * ссылка на продажную номенклатуру
     */
    var saleNomenclature: Long? = null,
    
    /**
     * приоритет
     */
    var priority: Short? = null,
    
    /**
     * штрихкод изделия
     */
    var barcode: String? = null,
    
    /**
     * время принятия
     */
    var accepted: Date? = null,
    
    /**
     * время приготовления
     */
    var started: Date? = null,
    
    /**
     * время готовности
     */
    var ready: Date? = null,
    
    /**
     * план времени готовности
     */
    var planReady: Date? = null,
    
    /**
     * комментарий
     */
    var comment: String? = null,
    
    /**
     * ключ изделия
     */
    var key: UUID? = null,
    
    /**
     * факт, количество готовых блюд или полуфабрикатов
     */
    var quantityFact: Double? = null,
    
    /**
     * план, количество блюд, которые требуется приготовить
     */
    var quantityPlan: Double? = null,
    
    /**
     * свойства приготавливаемой номенклатуры
     */
    var properties: String? = null,
    
    /**
     * откуда списывать ингредиенты
     */
    var warehouse: Int? = null,
    
    /**
     * производственный участок, который приготовит блюдо
     */
    var productionSite: Int? = null,
    
    /**
     * коды исполнителей Тип дохода: Сотрудники
     */
    var executor: Int? = null,
    
    /**
     * группа производства блюда
     */
    var folder: Long? = null,
    
    /**
     * признак, что это документ документ
     */
    var isFolder: Boolean? = null,
    
    /**
     * главное блюдо в документе
     */
    var docNomenclature: Int? = null
) {

    /**
     * Same name=value layout as ProductionNomenclatureQueue.toString, over this class's nineteen
     * properties only. The id, state, person, served, dateUpdate, backup and syncState fields do
     * not exist here.
     */
    override fun toString(): String {
        var res = "ProductionNomenclatureQueueCook{"
        // Only the first pair has no leading comma, so the output ends with "docNomenclature=...}"
        // and has no trailing comma.
        res += "nomenclature=" + nomenclature
        res += ",saleNomenclature=" + saleNomenclature
        res += ",priority=" + priority
        res += ",barcode=" + barcode
        // Date values use Date.toString in the JVM default time zone. A null prints as "null".
        res += ",accepted=" + accepted
        res += ",started=" + started
        res += ",ready=" + ready
        res += ",planReady=" + planReady
        // comment and properties are inserted unquoted, so commas inside them cannot be told apart
        // from separators.
        res += ",comment=" + comment
        res += ",key=" + key
        // A quantity of 3 prints as 3.0, since the field is a Double.
        res += ",quantityFact=" + quantityFact
        res += ",quantityPlan=" + quantityPlan
        res += ",properties=" + properties
        res += ",warehouse=" + warehouse
        res += ",productionSite=" + productionSite
        res += ",executor=" + executor
        res += ",folder=" + folder
        res += ",isFolder=" + isFolder
        res += ",docNomenclature=" + docNomenclature
        res += "}"
        return res
    }
    
}
