/*
 * Carries an optional company list, device and production site used to filter a sync, each null
 * when not set.
 */
package ru.gardetra.sbis.production_core

import java.util.ArrayList

class ProductionWorkplaceSyncFilter(
        var companies: ArrayList<Long>? = null,

        var device: Long? = null,

        var productionSite: Long? = null
) {
    override fun toString(): String {
        var string = "ProductionWorkplaceSyncFilter{"
        // The list prints in its own bracketed form, for example [1, 2], or as null when absent.
        string += "companies=" + companies
        string += ",device=" + device
        string += ",productionSite=" + productionSite
        return "$string}"
    }
}
