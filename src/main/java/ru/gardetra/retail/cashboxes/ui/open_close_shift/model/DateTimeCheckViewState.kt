/*
 * Wraps a cashbox date-time check status and its supported operations, fixing the KKM date-time
 * once when built: the device's reported time if it can set date and time, otherwise the current
 * date.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

import java.util.Date

import ru.gardetra.sbis.common.util.date.BaseDateUtils
import ru.gardetra.sbis.crud.sale.model.DateTimeCheckStatusInside
import ru.gardetra.sbis.crud.sale.model.SupportedOperationsInside

/**
 * Состояние текста с датой и временем.
 */
class DateTimeCheckViewState(
    val dateTimeCheckStatus: DateTimeCheckStatusInside,
    val supportedOperations: SupportedOperationsInside
) {

    /**
     * Дата и время ККМ.
     */
    val kkmDateTime: Date = if (supportedOperations.dateTimeSet) {
        // Taken from the device status only when the device reports support for setting date and
        // time.
        dateTimeCheckStatus.kkmDateTime
    } else {
        // Fallback is read once at construction, so this value does not advance afterwards.
        BaseDateUtils.currentDate()
    }
}
