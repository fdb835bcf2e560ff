// Stand-in for the native core's active-sale value: holds the uuid of the sale the order screens show.
package ru.gardetra.sbis.retail_presto.g

import java.util.UUID
import ru.gardetra.sbis.presto.g.SaleNomenclatureStore

class ActiveSaleOV {
    private var value: UUID? = null
    fun setValue(uuid: UUID?) {
        value = uuid
        SaleNomenclatureStore.reset()
    }
    /** Выбранная продажа; null - та, что пробивают сейчас. */
    fun getValue(): UUID? = value
    companion object {
        private val instance = ActiveSaleOV()
        @JvmStatic fun instance(): ActiveSaleOV = instance
    }
}
