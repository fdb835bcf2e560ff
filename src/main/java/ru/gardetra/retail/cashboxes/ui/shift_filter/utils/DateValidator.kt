package ru.gardetra.retail.cashboxes.ui.shift_filter.utils

import android.view.View

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.model.ResultData
import ru.gardetra.retail.cashboxescommon.model.ResultError
import ru.gardetra.retail.cashboxescommon.model.ResultModel
import ru.gardetra.sbis.date_picker.Period
import ru.gardetra.sbis.date_picker.R
import ru.gardetra.sbis.date_picker.toCalendar
import ru.gardetra.sbis.date_picker.range.rangeTo

/**
 * Помощник валидации даты для Контроля смен.
 *
 */
class DateValidator @Inject constructor() {
    companion object {
        private val MIN_DATE = GregorianCalendar(1970, Calendar.JANUARY, 1)
        private val MAX_DATE = GregorianCalendar(2030, Calendar.DECEMBER, 31)
    }

    /**
     * Формат даты, используемый при парсинге.
     */
    private val format = SimpleDateFormat("dd.MM.yy", Locale.getDefault()).also {
        // Strict parsing rejects impossible dates such as "31.02.24" instead of rolling them into
        // March.
        it.isLenient = false
        // Two-digit years map into the 100 years from 1970, so "24" is 2024 and "75" is 1975;
        // MAX_DATE then rejects years after 2030.
        it.set2DigitYearStart(Date(0))
    }

    private fun View.setDateError() {
        setBackgroundResource(R.drawable.date_picker_edit_text_background_invalid)
    }

    private fun View.setDateOk() {
        setBackgroundResource(R.drawable.date_picker_edit_text_background_valid)
    }

    /**
     * Валидация даты.
     *
     * @param inputDate        строка с датой.
     * @param limitMin         нижняя граница дат.
     * @param limitMax         верхняя граница дат.
     *
     * @return true, если дата валидна.
     */
    private fun validateDate(inputDate: String, limitMin: Calendar = MIN_DATE, limitMax: Calendar = MAX_DATE): Boolean {
        // The pattern dd.MM.yy always gives 8 characters, e.g. "05.03.24"; any other length, such
        // as a four-digit year, fails before parsing.
        if (inputDate.length != 8) return false

        return try {
            val date = format.parse(inputDate)
            val calendar = date.toCalendar()
            (limitMin..limitMax).contains(calendar)
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Валидация периода.
     *
     * @param datePeriodFrom   дата с.
     * @param datePeriodTo     дата по.
     * @return false, если дата с позже даты по.
     */
    private fun validatePeriod(datePeriodFrom: String, datePeriodTo: String): Boolean {
        try {
            val fromTimestamp = format.parse(datePeriodFrom).time
            val toTimestamp = format.parse(datePeriodTo).time
            if (fromTimestamp > toTimestamp) {
                return false
            }
        } catch (fallthrough: ParseException) {
            // An unparsable date is not reported as a period error; validateDate reports it
            // instead.
            return true // Ошибка разбора обрабатывается при валидации даты
        }

        return true
    }

    /**
     * Валидация введенных пользователем дат, проверка их на валидность.
     *
     * @param dateFrom          дата с, введенная пользователем.
     * @param dateTo            дата по, введенная пользователем.
     * @param min               нижняя граница дат.
     * @param max               верхняя граница дат.
     * @param viewFrom          поле ввода даты с.
     * @param viewTo            поле ввода даты по.
     * @return [ResultData] с [Period], если введенные пользователем
     * даты валидны, иначе [ResultError].
     */
    fun parseAndValidatePeriodFromText(
        dateFrom: String,
        dateTo: String,
        min: Calendar = MIN_DATE,
        max: Calendar = MAX_DATE,
        viewFrom: View,
        viewTo: View,
    ): ResultModel<Period> {

        val isDateFromValid: Boolean = validateDate(dateFrom, min, max)
        val isDateToValid: Boolean = validateDate(dateTo, min, max)
        // The dates are compared only when both strings parse; equal dates make a valid period.
        val isPeriodValid: Boolean = validatePeriod(dateFrom, dateTo)

        // Установка фона полей ввода.
        if (!isPeriodValid) {
            viewTo.setDateError()
            viewFrom.setDateError()
            return ResultError(messageIdRes = ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_errorPeriod, errorViewId = viewFrom.id)
        }
        // Both backgrounds are reset first, so a field corrected since the last call loses its
        // error mark.
        viewFrom.setDateOk()
        viewTo.setDateOk()
        if (!isDateFromValid) {
            viewFrom.setDateError()
            return ResultError(messageIdRes = ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_errorDate, errorViewId = viewFrom.id)
        }
        if (!isDateToValid) {
            viewTo.setDateError()
            return ResultError(messageIdRes = ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_errorDate, errorViewId = viewTo.id)
        }

        return when {
            isPeriodValid && isDateFromValid && isDateToValid -> ResultData(
                Period.fromDate(
                    format.parse(dateFrom),
                    format.parse(dateTo)
                )
            )
            isPeriodValid && isDateFromValid -> ResultData(Period.fromDate(format.parse(dateFrom)))
            else -> ResultError(messageIdRes = ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_error, errorViewId = viewFrom.id)
        }
    }
}
