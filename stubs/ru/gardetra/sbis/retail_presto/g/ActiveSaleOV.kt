// Stand-in for the native core's active-sale value: holds the uuid of the sale the order screens show.
package ru.gardetra.sbis.retail_presto.g

import java.util.UUID

class ActiveSaleOV {
    private var value: UUID? = null
    fun setValue(uuid: UUID?) { value = uuid }
    companion object {
        private val instance = ActiveSaleOV()
        @JvmStatic fun instance(): ActiveSaleOV = instance
    }
}
