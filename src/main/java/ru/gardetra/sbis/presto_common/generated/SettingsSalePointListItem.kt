/*
 * Describes one row of a sale-point settings list: its identity, display data, how many child sale
 * points it has and whether it is checked.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.UUID

class SettingsSalePointListItem(
    var id: UUID,
    var name: String,
    var kind: SalePointListItemKind,
    var address: String,
    var photoUri: String,
    var childsSalesPointsCount: Short,
    var checked: Boolean
) {
    
    /**
     * The id-only form defaults to a COMPANY row with empty texts, zero children and an unchecked
     * state.
     */
    constructor(id: UUID) : this(id, "", SalePointListItemKind.COMPANY, "", "", 0, false) {}
    
    override fun toString(): String {
        var s = "SettingsSalePointListItem{"
        s += "id=" + id
        s += ",name=" + name
        s += ",kind=" + kind
        s += ",address=" + address
        s += ",photoUri=" + photoUri
        s += ",childsSalesPointsCount=" + childsSalesPointsCount
        s += ",checked=" + checked
        s += "}"
        return s
    }
}
