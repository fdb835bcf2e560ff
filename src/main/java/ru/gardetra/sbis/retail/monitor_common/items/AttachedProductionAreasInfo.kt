package ru.gardetra.sbis.retail.monitor_common.items

/**
 * Данные для строки прикрепленные производственные площадки на экране Информационный экран.
 *
 * @param hint текст, содержащий информацию о прикрепленных производственных площадках.
 * @param number количество прикрепленных производственных площадок.
 * */
data class AttachedProductionAreasInfo(val hint: String, val number: Int)
