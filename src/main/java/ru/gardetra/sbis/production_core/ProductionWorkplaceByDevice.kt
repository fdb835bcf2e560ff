package ru.gardetra.sbis.production_core

/**
 * Рабочее место, привязанное к терминалу.
 */
class ProductionWorkplaceByDevice(

  /**
   * Идентификатор.
   */
  var id: String? = null,

  /**
   * Участок производства.
   */
  var productionSite: Long? = null,

  /**
   * Наименование участка производства.
   */
  var psName: String? = null,

  /**
   * Склад продажи.
   */
  var warehouseSale: Long? = null,

  /**
   * Признак того, что оно привязано к терминалу.
   */
  var marked: Boolean? = null,

  /**
   * Признак того, что оно является основным.
   */
  var original: Boolean? = null,

  /**
   * Организация, к которой оно относится.
   */
  var company: Long? = null,

  /**
   * Наименование организации, к которой оно относится.
   */
  var companyName: String? = null
) {

  /**
   * Преобразовать в строку.
   * @return Строку с подробным описанием объекта.
   */
  override fun toString(): String {
    // id is a String, and strings are printed unquoted, so an unset psName and the literal text
    // "null" look the same. For example, id="7" with only marked=true set gives
    // ProductionWorkplaceByDevice{id=7,productionSite=null,...,marked=true,...}.
    var sb = "ProductionWorkplaceByDevice{" + "id=" + id
    sb += ",productionSite=" + productionSite
    sb += ",psName=" + psName
    sb += ",warehouseSale=" + warehouseSale
    sb += ",marked=" + marked
    sb += ",original=" + original
    sb += ",company=" + company
    sb += ",companyName=" + companyName
    return "$sb}"
  }


}
