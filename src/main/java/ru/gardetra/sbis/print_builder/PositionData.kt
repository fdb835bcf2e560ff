package ru.gardetra.sbis.print_builder

import java.math.BigDecimal
import java.util.UUID

/**
 * Данные позиции.
 */
class PositionData(
    /**
     * Уникальный идентификатор позиции.
     */
    var key: UUID,
    /**
     * Номер или название позиции для печати.
     */
    var name: String,
    /**
     * Количество позиции.
     * Может не указываться.
     */
    var quantity: BigDecimal?,
    /**
     * Идентификатор производственного участка позиции.
     */
    var productionSite: Long,
    /**
     * Название производственного участка позиции.
     * Может не указываться.
     */
    var productionSiteName: String?,
    /**
     * Комментарий к позиции.
     * Может не указываться.
     */
    var comment: String?,
    /**
     * Примечания к позиции.
     */
    var notes: ArrayList<String>,
    /**
     * Идентификатор номенклатуры позиции.
     * Может не указываться.
     */
    var nomenclature: Int?
) {
    /**
     * Defaults: empty name, productionSite 0, empty notes list, and the optional fields null. Each
     * instance gets its own notes list.
     */
    constructor() : this(UUID(0, 0), "", null, 0, null, null, ArrayList(), null)

    /**
     * The class has no equals or hashCode, so two positions compare by identity even when every
     * field matches. Null fields print as "null".
     */
    override fun toString(): String {
        var ret = "PositionData{"
        ret += "key="
        ret += key
        ret += ","+ "name="
        ret += name
        ret += ","+ "quantity="
        ret += quantity
        ret += ","+ "productionSite="
        ret += productionSite
        ret += ","+ "productionSiteName="
        ret += productionSiteName
        ret += ","+ "comment="
        ret += comment
        ret += ","+ "notes="
        ret += notes
        ret += ","+ "nomenclature="
        ret += nomenclature
        ret += "}"
        return ret
    }
}
