/*
 * Mutable set of eleven optional fields: five plain ones (queue id, barcode, key, sale and
 * document nomenclature) and six set-prefixed ones. All default to null, and the class does not
 * override equals, so two filters compare by identity only.
 */
package ru.gardetra.sbis.production_core

import java.util.Date
import java.util.UUID

class ProductionNomenclatureQueueUpdateTaskFilter(
  var productionNomenclatureQueue: Long? = null,
  var barcode: String? = null,
  var key: UUID? = null,
  var saleNomenclature: Long? = null,
  var documentNomenclature: Long? = null,
  var setBarcode: String? = null,
  var setState: Short? = null,
  var setPriority: Short? = null,
  var setQuantityPlan: Double? = null,
  var setPlanReady: Date? = null,
  var setStarted: Date? = null
) {

  override fun toString(): String {
    // Lists all eleven fields in declaration order; unset ones print as null, and the two Date
    // fields use Date.toString, which depends on the default time zone.
    var sb = "ProductionNomenclatureQueueUpdateTaskFilter{" + "productionNomenclatureQueue=" + productionNomenclatureQueue
    sb += ",barcode=" + barcode
    sb += ",key=" + key
    sb += ",saleNomenclature=" + saleNomenclature
    sb += ",documentNomenclature=" + documentNomenclature
    sb += ",setBarcode=" + setBarcode
    sb += ",setState=" + setState
    sb += ",setPriority=" + setPriority
    sb += ",setQuantityPlan=" + setQuantityPlan
    sb += ",setPlanReady=" + setPlanReady
    sb += ",setStarted=" + setStarted
    return "$sb}"
  }


}
