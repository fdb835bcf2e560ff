/*
 * Mutable record linking a workplace id to a production site, two warehouses, a device and a
 * company; every field is nullable and defaults to null.
 */
package ru.gardetra.sbis.production_core

class ProductionWorkplace(
  var productionWorkplace: Long? = null,
  var productionSite: Long? = null,
  var warehouseSale: Int? = null,
  var warehouseProduction: Int? = null,
  var device: Int? = null,
  var company: Int? = null
) {

  override fun toString(): String {
    // Fields print in declaration order, null ones as null.
    var sb = "ProductionWorkplace{" + "productionWorkplace=" + productionWorkplace
    sb += ",productionSite=" + productionSite
    sb += ",warehouseSale=" + warehouseSale
    sb += ",warehouseProduction=" + warehouseProduction
    sb += ",device=" + device
    sb += ",company=" + company
    return "$sb}"
  }


}
