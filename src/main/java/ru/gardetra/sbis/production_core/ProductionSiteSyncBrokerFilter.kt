package ru.gardetra.sbis.production_core

import java.util.ArrayList
import java.util.UUID

/**
 * Оболочка фильтров для синхронизации участков.
 */
class ProductionSiteSyncBrokerFilter(
  /**
   * Ключи участков, которые надо получить.
   */
  var keys: ArrayList<UUID>? = null,

  /**
   * Признак удаления.
   */
  var isDeleted: Boolean? = null
) {

  /**
   * Преобразовать в строку.
   * @return Строку с подробным описанием объекта.
   */
  override fun toString(): String {
    // keys prints through ArrayList.toString as "[a, b]". A null list prints "null" and an empty
    // one "[]".
    var sb = "ProductionSiteSyncBrokerFilter{" + "keys=" + keys
    sb += ",isDeleted=" + isDeleted
    return "$sb}"
  }


}
