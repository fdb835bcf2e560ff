package ru.gardetra.sbis.business.business_chart.ui.vm

/** Вид названия месяца в подписях периодов. */
enum class MonthFormat(val pattern: String) {
    FULL("LLLL"),
    ABBREVIATION("LLL")
}
