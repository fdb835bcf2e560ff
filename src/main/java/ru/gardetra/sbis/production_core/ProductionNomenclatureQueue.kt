package ru.gardetra.sbis.production_core

import java.util.Date
import java.util.UUID

/**
 * очередь блюд
 */
class ProductionNomenclatureQueue(

    /**
     * кодовый идентификатор документа
     */
    var productionNomenclatureQueue: Long? = null,
    
    /**
     * главное блюдо
     */
    var nomenclature: Int? = null,
    
    /**
     * статус блюда
     */
    var state: Short = 0,
    
    /**
     * ответственное лицо Тип дохода: Сотрудники
     */
    var person: Short? = null,
    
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
     * время отпуска
     */
    var served: Date? = null,
    
    /**
     * дата обновления
     */
    var dateUpdate: Date? = null,
    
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
     * ссылка на продажную номенклатуру
     */
    var saleNomenclature: Long? = null,
    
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
    var docNomenclature: Int? = null,
    
    var backup: String? = null,
    
    var syncState: SyncState? = null
) {

    /**
     * Lists every constructor property in declaration order as name=value pairs inside
     * "ProductionNomenclatureQueue{...}". A new property needs its own line here too, or it will
     * not appear in the output.
     */
    override fun toString(): String {
        var res = "ProductionNomenclatureQueue{"
        // Concatenating a null renders the word null, so an unset id shows as
        // "productionNomenclatureQueue=null" and does not throw.
        res += "productionNomenclatureQueue=" + productionNomenclatureQueue
        res += ",nomenclature=" + nomenclature
        // state is the only non-null property and defaults to 0, so it always prints a number.
        res += ",state=" + state
        res += ",person=" + person
        res += ",priority=" + priority
        res += ",barcode=" + barcode
        // Dates print through Date.toString, which uses the default time zone of the JVM.
        res += ",accepted=" + accepted
        res += ",started=" + started
        res += ",ready=" + ready
        res += ",planReady=" + planReady
        res += ",served=" + served
        res += ",dateUpdate=" + dateUpdate
        // comment, barcode and properties go in unquoted and unescaped, so a comma inside them
        // reads like a field separator.
        res += ",comment=" + comment
        res += ",key=" + key
        // Quantities are Double, so a plan of 2 prints as 2.0.
        res += ",quantityFact=" + quantityFact
        res += ",quantityPlan=" + quantityPlan
        res += ",properties=" + properties
        res += ",saleNomenclature=" + saleNomenclature
        res += ",warehouse=" + warehouse
        res += ",productionSite=" + productionSite
        res += ",executor=" + executor
        res += ",folder=" + folder
        res += ",isFolder=" + isFolder
        res += ",docNomenclature=" + docNomenclature
        res += ",backup=" + backup
        res += ",syncState=" + syncState
        res += "}"
        return res
    }
    
}
