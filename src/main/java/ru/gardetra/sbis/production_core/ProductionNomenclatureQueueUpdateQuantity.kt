/*
 * Mutable holder of a key, a sale nomenclature and a quantity, printable as one line.
 */
package ru.gardetra.sbis.production_core

import java.util.UUID

class ProductionNomenclatureQueueUpdateQuantity(
  var key: UUID? = null,
  var saleNomenclature: Long? = null,
  var quantity: Double = 0.0
) {

  override fun toString(): String {
    // Null key or saleNomenclature prints as null; quantity defaults to 0.0.
    var sb = "ProductionNomenclatureQueueUpdateQuantity{" + "key=" + key
    sb += ",saleNomenclature=" + saleNomenclature
    sb += ",quantity=" + quantity
    return "$sb}"
  }


}
