package ru.gardetra.sbis.common.util.date

/**
 * Шаблоны форматирования дат для [java.text.SimpleDateFormat].
 */
enum class DateFormatTemplate(val template: String) {

    /** 5 марта 2024 14:07 */
    LONG_DATE_WITH_TIME("d MMMM yyyy HH:mm"),

    /** 05.03.24 */
    DATE_SPLIT_BY_POINTS_WITH_SHORT_YEAR("dd.MM.yy")
}
