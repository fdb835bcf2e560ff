/*
 * Two optional UUID lists, company and keys; companies here are UUIDs, not the Long ids of
 * ProductionWorkplaceListFilter.
 */
package ru.gardetra.sbis.production_core

import java.util.ArrayList
import java.util.UUID

class ProductionWorkplaceSyncBrokerFilter(
  var company: ArrayList<UUID>? = null,
  var keys: ArrayList<UUID>? = null
) {

  override fun toString(): String {
    // Null lists print as null, empty ones as [].
    var sb = "ProductionWorkplaceSyncBrokerFilter{" + "company=" + company
    sb += ",keys=" + keys
    return "$sb}"
  }


}
