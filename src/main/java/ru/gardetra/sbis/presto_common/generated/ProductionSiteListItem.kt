/*
 * Holds one production-site row: its id, display name and check mark, all mutable. These rows
 * arrive in collection-change events.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.UUID

/**
 * @suppress
 */
class ProductionSiteListItem (

//    Идентификатор элемента коллекции
    var id: UUID,

//    Название производственной площадки
    var name: String,

//    Признак выбора
    var isChecked: Boolean) {


    /**
     * Builds an unchecked row with an empty name for the given id.
     */
    constructor(id: UUID) : this(id,"",false)
    /**
     * For example, name "A" with isChecked true prints as
     * ProductionSiteListItem{id=<id>,name=A,isChecked=true}.
     */
    override fun toString(): String {
        var _sb = StringBuilder()
                .append("ProductionSiteListItem{")
                .append("id=").append(id).append(',')
                .append("name=").append(name).append(',')
                .append("isChecked=").append(isChecked)
        return _sb.append('}').toString()
    }
}
