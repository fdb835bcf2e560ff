// Stand-in for the native core's positions of the active sale (the core is not here).
package ru.gardetra.sbis.presto.g

import java.util.UUID

import ru.gardetra.sbis.CXX.SbisException

/**
 * Позиции активной продажи в памяти. Коллекции позиций ([FakeSaleNomenclatureOC]) узнают
 * об изменениях через [listeners].
 */
object SaleNomenclatureStore {

    val items = ArrayList<SaleNomenclatureItem>()

    internal val listeners = LinkedHashSet<FakeSaleNomenclatureOC>()

    fun add(position: SaleNomenclatureItemPosition) {
        val item = SaleNomenclatureItem().apply { setValue(position) }
        items += item
        listeners.toList().forEach { it.added(items.lastIndex, item) }
    }

    fun remove(id: UUID) {
        val index = indexOf(id)
        items.removeAt(index)
        listeners.toList().forEach { it.removed(index) }
    }

    fun position(id: UUID): SaleNomenclatureItemPosition = items[indexOf(id)].fieldSaleNomenclatureItemPosition!!

    /** Сообщает коллекциям, что позиция [id] изменилась. */
    fun changed(id: UUID) {
        val index = indexOf(id)
        listeners.toList().forEach { it.replaced(index, items[index]) }
    }

    fun clear() {
        items.clear()
        listeners.toList().forEach { it.reset() }
    }

    private fun indexOf(id: UUID): Int =
        items.indexOfFirst { it.isSaleNomenclatureItemPosition && it.fieldSaleNomenclatureItemPosition!!.id == id }
            .takeIf { it >= 0 } ?: throw SbisException(-1, "Позиция $id не найдена")
}
