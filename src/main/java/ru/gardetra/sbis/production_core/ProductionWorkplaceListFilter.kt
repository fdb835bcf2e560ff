/*
 * Holds three optional lists of Long ids: companies, devices and production sites. device is Int
 * in ProductionWorkplace but Long here.
 */
package ru.gardetra.sbis.production_core

import java.util.ArrayList

class ProductionWorkplaceListFilter(
  var companies: ArrayList<Long>? = null,
  var devices: ArrayList<Long>? = null,
  var productionSites: ArrayList<Long>? = null
) {

  override fun toString(): String {
    // A null list prints as null, an empty one as [].
    var sb = "ProductionWorkplaceListFilter{" + "companies=" + companies
    sb += ",devices=" + devices
    sb += ",productionSites=" + productionSites
    return "$sb}"
  }


}
