package ru.gardetra.sbis.production_core

import java.util.UUID

/**
 * Начать приготовление в указанных тайминга блюдах
 *
 * @property key идентификатор запущенного таймера приготовления
 * @property cookingTime время приготовления
 */
class ProductionNomenclatureQueueStartCookingNoms(
    var key: UUID,
    var cookingTime: Int? = null,
) {
    constructor(key: UUID) : this(key, null)

    /**
     * With no cookingTime the output reads "cookingTime=null", which tells a missing time apart
     * from 0.
     */
    override fun toString(): String {
        var s = "ProductionNomenclatureQueueStartCookingNoms{"
        s += "key=" + key
        s += ",cookingTime=" + cookingTime
        s += "}"
        return s
    }
}
