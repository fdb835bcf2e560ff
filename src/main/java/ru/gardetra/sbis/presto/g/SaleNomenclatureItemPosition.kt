/*
 * Carries the data of one position: identifiers, price, quantity and total, naming, flags, cooking
 * state, queue priority and a list of composition entries. toString lists every field in
 * declaration order.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID

import ru.gardetra.sbis.presto_common.generated.ProductionNomenclatureQueuePriority

/**
 * minutes is a Byte, so its values stay within -128..127.
 */
class SaleNomenclatureItemPosition(
    var id: UUID,
    var price: Double,
    var minutes: Byte,
    var name: String,
    var note: String,
    var expired: Boolean,
    var quantity: Double,
    var isWeight: Boolean,
    var totalPrice: Double,
    var catalogId: Long,
    var catalogUuid: UUID,
    var abbreviation: String,
    var confirmDelete: Boolean,
    var state: SaleNomenclatureItemPositionState,
    var priority: ProductionNomenclatureQueuePriority,
    var composition: ArrayList<SaleNomenclatureItemPositionComposition>
) {
    
    /**
     * Only the two UUIDs are required. Numbers start at zero, strings empty, flags false, state
     * OTHER and priority DEFAULT. composition is a new empty list, so instances never share one
     * list.
     */
    constructor(id: UUID, catalogUuid: UUID) : this(
        id,
        0.0,
        (0).toByte(),
        "",
        "",
        false,
        0.0,
        false,
        0.0,
        0L,
        catalogUuid,
        "",
        false,
        SaleNomenclatureItemPositionState.OTHER,
        ProductionNomenclatureQueuePriority.DEFAULT,
        ArrayList()
    )
    
    /**
     * Composition entries print through their own toString inside the list's text.
     */
    override fun toString(): String {
        var str = "SaleNomenclatureItemPosition{"
        str += "id=$id"
        str += ",price=$price"
        str += ",minutes=$minutes"
        str += ",name=$name"
        str += ",note=$note"
        str += ",expired=$expired"
        str += ",quantity=$quantity"
        str += ",isWeight=$isWeight"
        str += ",totalPrice=$totalPrice"
        str += ",catalogId=$catalogId"
        str += ",catalogUuid=$catalogUuid"
        str += ",abbreviation=$abbreviation"
        str += ",confirmDelete=$confirmDelete"
        str += ",state=$state"
        str += ",priority=$priority"
        str += ",composition=$composition"
        return "$str}"
    }
    
}
