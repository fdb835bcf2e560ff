/*
 * Mutable row value holding an id, a name, a hint text and a production site count. The
 * no-argument constructor gives empty strings and a count of 0, the four-argument one sets every
 * field, and toString joins them in braces in declaration order.
 */
package ru.gardetra.sbis.presto.g

class PrestoDevicesMFPSPItem() {

    constructor(
        id: String,
        name: String,
        productionSitesHint: String,
        productionSitesCount: Int
    ) : this() {
        this.id = id
        this.name = name
        this.productionSitesHint = productionSitesHint
        this.productionSitesCount = productionSitesCount
    }

    /**
     * Идентификатор отображаемой записи
     */
    var id: String = ""

    /**
     * Наименование отображаемой записи
     */
    var name: String = ""

    /**
     * Подсказка со списком производственных мест
     */
    var productionSitesHint: String = ""

    /**
     * Количество производственных мест
     */
    var productionSitesCount: Int = 0

    override fun toString(): String {
        var output = "PrestoDevicesMFPSPItem{"
        output += "id=" + this.id
        output += ",name=" + this.name
        output += ",productionSitesHint=" + this.productionSitesHint
        output += ",productionSitesCount=" + this.productionSitesCount
        output += "}"
        return output
    }
}
