/*
 * Same fields as ProductionWorkplace plus productionNomenclatureQueue, all nullable. The two
 * classes share no supertype, so converting between them means copying field by field.
 * warehouseSale and company are Int here but Long in ProductionWorkplaceByDevice.
 */
package ru.gardetra.sbis.production_core

class ProductionWorkplaceExtended(
  var productionWorkplace: Long? = null,
  var productionNomenclatureQueue: Long? = null,
  var productionSite: Long? = null,
  var warehouseSale: Int? = null,
  var warehouseProduction: Int? = null,
  var device: Int? = null,
  var company: Int? = null
) {

  override fun toString(): String {
    // productionNomenclatureQueue prints right after the workplace id, matching declaration order.
    var sb = "ProductionWorkplaceExtended{" + "productionWorkplace=" + productionWorkplace
    sb += ",productionNomenclatureQueue=" + productionNomenclatureQueue
    sb += ",productionSite=" + productionSite
    sb += ",warehouseSale=" + warehouseSale
    sb += ",warehouseProduction=" + warehouseProduction
    sb += ",device=" + device
    sb += ",company=" + company
    return "$sb}"
  }


}
