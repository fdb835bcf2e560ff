package ru.gardetra.sbis.production_core

/**
 * метод для повара БП опт
 */
class ProductionNomenclatureQueueCreateTaskOpt(

    /**
     * Производственный участок, который приготовит блюдо
     */
    var opt: Long? = null
) {

    /**
     * When opt is unset this returns "ProductionNomenclatureQueueCreateTaskOpt{opt=null}".
     */
    override fun toString(): String {
        var res = "ProductionNomenclatureQueueCreateTaskOpt{"
        res += "opt=" + opt
        res += "}"
        return res
    }
    
}
