package ru.gardetra.sbis.production_core

import java.util.Date
import java.util.UUID

/**
 * метод для повара БП
 */
class ProductionNomenclatureQueueCreateTask(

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
     * Prints the same nineteen properties in the same order as ProductionNomenclatureQueueCook,
     * with only the class name prefix differing.
     */
    override fun toString(): String {
        var res = "ProductionNomenclatureQueueCreateTask{"
        // Only the first pair has no leading comma, so the result ends with
        // "docNomenclature=...}".
        res += "nomenclature=" + nomenclature
        res += ",saleNomenclature=" + saleNomenclature
        res += ",priority=" + priority
        res += ",barcode=" + barcode
        // Dates print via Date.toString in the JVM default time zone, and unset ones print as
        // "null".
        res += ",accepted=" + accepted
        res += ",started=" + started
        res += ",ready=" + ready
        res += ",planReady=" + planReady
        // comment and properties are written as-is, so a comma inside them looks like a field
        // separator.
        res += ",comment=" + comment
        res += ",key=" + key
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
