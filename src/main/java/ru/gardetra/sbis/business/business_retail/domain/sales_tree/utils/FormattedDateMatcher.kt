package ru.gardetra.sbis.business.business_retail.domain.sales_tree.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Поиск даты дд.ММ.гггг в идентификаторах папок. */
object FormattedDateMatcher {

    private val DATE_REGEX = Regex("\\d{2}\\.\\d{2}\\.\\d{4}")

    /** Первая дата в строке или null. */
    fun findFirst(text: String): Date? =
        DATE_REGEX.find(text)?.value?.let { SimpleDateFormat("dd.MM.yyyy", Locale.US).apply { isLenient = false }.parse(it) }
}
