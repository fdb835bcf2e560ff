/*
 * Mutable record of a production site: its id, name, visibility, cooking time and deletion flag,
 * all nullable.
 */
package ru.gardetra.sbis.production_core

class ProductionSite(
  var productionSite: Long? = null,
  var name: String? = null,
  var visible: Boolean? = null,
  var cookingTime: Int? = null,
  var deleted: Boolean? = null
) {

  override fun toString(): String {
    // A null flag prints as null, which stays distinct from false.
    var sb = "ProductionSite{" + "productionSite=" + productionSite
    sb += ",name=" + name
    sb += ",visible=" + visible
    sb += ",cookingTime=" + cookingTime
    sb += ",deleted=" + deleted
    return "$sb}"
  }


}
