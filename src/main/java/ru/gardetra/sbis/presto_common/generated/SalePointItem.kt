/*
 * Holds a sale point's id and an optional name. toString prints both, and a null name prints as
 * null.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.UUID

/**
 * Сведения о точке продажи.
 * @suppress
 */
class SalePointItem (

// Идентификатор точки продажи
        var id: UUID,

// Наименование
        var name: String?) {
    /**
     * Creates an item whose name is null.
     */
    constructor(id: UUID) : this(id,null)

    override fun toString(): String {
        val _sb = StringBuilder()
                .append("SalePointItem{")
                .append("id=").append(id).append(',')
                .append("name=").append(name)
        return _sb.append('}').toString()
    }
}
