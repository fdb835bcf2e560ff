package ru.gardetra.sbis.date_picker.range

import java.util.Calendar

/** Диапазон дат от этого календаря до [that] включительно. */
operator fun Calendar.rangeTo(that: Calendar): ClosedRange<Calendar> = object : ClosedRange<Calendar> {
    override val start: Calendar = this@rangeTo
    override val endInclusive: Calendar = that
}
