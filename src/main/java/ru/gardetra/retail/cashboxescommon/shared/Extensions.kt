package ru.gardetra.retail.cashboxescommon.shared

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

import ru.gardetra.sbis.date_picker.toCalendar

// ================ Date extensions ================

/** Возвращает true если дата является выходным днем */
fun Date.isHoliday(): Boolean =
    setOf(Calendar.SATURDAY, Calendar.SUNDAY).contains(toCalendar().get(Calendar.DAY_OF_WEEK))

 // ================ String extensions ================

/** Убирает пробелы перед попыткой парсинга строки в число */
@Throws(NumberFormatException::class)
fun String.toBigDecimalWithTrim(): BigDecimal {
    // Only ordinary spaces are removed, so "1 234.50" parses as 1234.50. Other whitespace or a
    // comma decimal separator still throws NumberFormatException.
    return BigDecimal(replace(" ", ""))
}
