/*
 * Pairs an optional client with an optional discount card result and a bonus amount, all mutable,
 * with a readable string form.
 */
package ru.gardetra.sbis.retail_presto.g

import java.math.BigDecimal

import ru.gardetra.sbis.pricing.generated.DiscountCardSearchResultModel

class ModelClientWithCard(
        var client: ModelClientSimple? = null,
        var card: DiscountCardSearchResultModel? = null,
        var availableBonus: BigDecimal = BigDecimal(0)) {

    override fun toString(): String {
        var ret = "ModelClientWithCard{"
        ret += "client=$client"
        ret += ",card=$card"
        ret += ",availableBonus=$availableBonus"
        ret += "}"
        return ret
    }

}
