/*
 * Supplies static data-binding adapters that turn theme attributes, resource ids and dates into
 * view colors, backgrounds, elevation, text and paint flags. They are exposed to generated binding
 * code through @JvmStatic on the companion. Theme-attribute colors are resolved through
 * getColorFrom on the view's context at bind time, so they follow the current theme. Date adapters
 * build their text in one of two ways: through the day-month helpers in the same package, or
 * through the two private helpers at the end, which produce a duration like "1 ч 30 м" and a
 * period like "09:05 - 17:30". The companion holds no fields, so the adapters share no state.
 */
package ru.gardetra.retail.cashboxescommon.ui

import android.content.res.Resources
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter

import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.gardetra.retail.common.asDayMonthYear
import ru.gardetra.retail.common.asTime
import ru.gardetra.retail.common.view.getColorFrom
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils

/**
 * Различные binding-адаптеры для привязки данных в xml-разметке
 */
internal class BindingAttribute {

    companion object {
        /**
         * Привязать элемент разметки к цвету, определенному в формате [AttrRes] из атрибута темы
         * @param [attr] ссылка на цвет в атрибутах темы
         */
        @BindingAdapter("backgroundAttr")
        @JvmStatic
        fun bindBackgroundAttr(view: View, attr: Int) {
            // attr is a theme attribute id, not a color; it is resolved to a color against the
            // theme of the view's own context.
            view.setBackgroundColor(view.context.getColorFrom(attr))
        }

        /**
         * Привязать ресурс фона к view
         */
        @BindingAdapter("bindBackgroundDrawable")
        @JvmStatic
        fun bindBackgroundResource(view: ImageView, resId: Int) {
            view.background = ContextCompat.getDrawable(view.context, resId)
        }

        /**
         * Привязать цвет [textView] к цвету, определенному в атрибутах темы
         */
        @BindingAdapter("colorAttr")
        @JvmStatic
        fun bindColorAttr(textView: TextView, @AttrRes attr: Int) {
            textView.setTextColor(textView.context.getColorFrom(attr))
        }

        @BindingAdapter("date", "isHoliday", "workdayColor", "holidayColor")
        @JvmStatic
        fun bindDayMonthInfo(textView: TextView, date: Date, isHoliday: Boolean, @AttrRes workdayColor: Int, @AttrRes holidayColor: Int) {
            val context = textView.context
            // Both attribute ids are resolved to colors here, and isHoliday picks the one that
            // tints only the trailing weekday title.
            textView.text = date.toDayMonthInfo(context, isHoliday, context.getColorFrom(workdayColor), context.getColorFrom(holidayColor))
        }

        @BindingAdapter("dayOfWeek")
        @JvmStatic
        fun bindDayOfWeek(textView: TextView, date: Date) {
            // Sets plain text of the form day.month followed by the lowercase short weekday title,
            // with no coloring.
            textView.text = date.toDayMonthInfo(textView.context)
        }

        @BindingAdapter("elevationRes")
        @JvmStatic
        fun bindElevation(view: View, @DimenRes dimenRes: Int) {
            // getDimension converts the dimension resource to pixels for the current display
            // density before it is applied as elevation.
            ViewCompat.setElevation(view, view.resources.getDimension(dimenRes))
        }

        @BindingAdapter("textRes")
        @JvmStatic
        fun bindTextRes(textView: TextView, @StringRes stringRes: Int?) {
            // A null id clears the text instead of attempting a resource lookup.
            if (stringRes == null) {
                textView.text = ""
                return
            }
            // An id that does not resolve to a string sets null text instead of letting
            // Resources.NotFoundException escape the binding.
            textView.text = try {
                textView.context.getString(stringRes)
            } catch (ex: Resources.NotFoundException) {
                null
            }
        }

        @BindingAdapter("duration_time_start", "duration_time_end")
        @JvmStatic
        fun durationTime(view: TextView, dateStart: Date, dateEnd: Date? = null) {
            // Without an end date the text is emptied.
            val timeText: String = if (dateEnd != null) {
                calculateDurationTime(dateStart, dateEnd)
            } else ""

            view.text = timeText
        }

        @BindingAdapter("justifyContentByOrientation")
        @JvmStatic
        fun FlexboxLayout.setFlexModeByOrientationId(@BoolRes boolRes: Int) {
            // Alignment follows the current orientation: landscape pushes children to the end,
            // otherwise they go to the start.
            justifyContent = if (DeviceConfigurationUtils.isLandscape(context))
                JustifyContent.FLEX_END
            else
                JustifyContent.FLEX_START
        }

        @BindingAdapter("show_time")
        @JvmStatic
        fun setTime(view: TextView, date: Date) {
            view.text = date.asTime()
        }

        @BindingAdapter("date_as_day_month_year")
        @JvmStatic
        fun setTimeAsDayMonthYear(view: TextView, date: Date?) {
            // A null date leaves the view with null text.
            view.text = date?.asDayMonthYear()
        }

        @BindingAdapter("shift_time_start", "shift_time_end")
        @JvmStatic
        fun periodFrom(view: TextView, dateStart: Date, dateEnd: Date? = null) {
            view.text = generatePeriodString(dateStart, dateEnd)
        }

        @BindingAdapter("textToLowercase")
        @JvmStatic
        fun textToLowercase(view: TextView, @StringRes stringRes: Int) {
            // lowercase() without a locale argument applies root-locale case rules.
            view.text = view.resources.getString(stringRes).lowercase()
        }

        @BindingAdapter("underlined")
        @JvmStatic
        internal fun TextView.underlined(underlined: Boolean) {
            // Only the underline bit is toggled: or sets it, and and with its inverse clears it,
            // leaving the other paint flags untouched.
            paintFlags =
                if (underlined) paintFlags or Paint.UNDERLINE_TEXT_FLAG
                else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        private fun calculateDurationTime(dateStart: Date, dateEnd: Date): String {
            // An end before the start yields an empty string rather than a negative duration.
            if (dateEnd.time < dateStart.time) return ""
            val interval = dateEnd.time - dateStart.time
            // Minutes are taken modulo 60, so they are the remainder after whole hours; e.g.
            // 5,400,000 ms is 90 minutes, which gives 1 hour and 30 minutes.
            val minutes = TimeUnit.MINUTES.convert(interval, TimeUnit.MILLISECONDS) % 60
            val hours = TimeUnit.HOURS.convert(interval, TimeUnit.MILLISECONDS)
            val result = StringBuilder()
            // Zero parts are omitted: exactly 2 hours gives "2 ч", 30 minutes gives "30 м", and
            // anything under a minute gives an empty string.
            if (hours != 0L) result.append("$hours ч")
            if (hours != 0L && minutes != 0L) result.append(" ")
            if (minutes != 0L) result.append("$minutes м")
            return result.toString()
        }

        private fun generatePeriodString(date: Date?, dateEnd: Date? = null): String {
            if (date == null) return ""
            // A calendar is passed to the formatter because %tR prints its hour and minute as
            // 24-hour HH:mm.
            val calendar = GregorianCalendar(Locale.getDefault())
            calendar.time = date
            return if (dateEnd == null)
                // With no end, the second slot pads a single space to width 5, so a 09:05 start
                // gives "09:05 - ..." followed by five spaces.
                String.format(Locale.getDefault(), "%1\$tR - ...%2\$5s", calendar, " ")
            else {
                val calendarEnd = GregorianCalendar(Locale.getDefault())
                calendarEnd.time = dateEnd
                // With an end, both times are formatted, e.g. 09:05 - 17:30.
                String.format(Locale.getDefault(), "%1\$tR - %2\$tR", calendar, calendarEnd)
            }
        }
    }
}
