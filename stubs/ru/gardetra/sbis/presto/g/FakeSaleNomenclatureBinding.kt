// Stand-in for the native core's binding of one sale position (SaleNomenclatureBinding); the core is not here.
package ru.gardetra.sbis.presto.g

import java.util.UUID

/**
 * Комментарий для повара — примечание позиции [uuid] в [SaleNomenclatureStore].
 */
class FakeSaleNomenclatureBinding(private val uuid: UUID) : SaleNomenclatureBinding() {

    override fun getComment(): String = SaleNomenclatureStore.position(uuid).note

    override fun setComment(comment: String) = SaleNomenclatureStore.setNote(uuid, comment)
}
