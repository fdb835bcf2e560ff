/*
 * Holds optional, mutable ordering, anchor and limit settings for a sync query, each left null
 * when unset.
 */
package ru.gardetra.sbis.production_core

class ProductionWorkplaceSyncBrokerFilterOptions(
        var orderByPw: Boolean? = null,

        var anchor: Long? = null,

        var limit: Short? = null
) {
    /**
     * Any null field prints as the text null.
     */
    override fun toString(): String {
        var string = "ProductionWorkplaceSyncBrokerFilterOptions{"
        string += "orderByPw=" + orderByPw
        string += ",anchor=" + anchor
        string += ",limit=" + limit
        return "$string}"
    }
}
