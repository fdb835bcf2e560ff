/*
 * Checks that the shift mapper, given a one-day period, turns one raw shift-list record into a
 * Shift that reports its shift count and its receipt count separately and reports itself open.
 */
package ru.gardetra.sbis.business.business_retail

import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.gardetra.sbis.business.business_retail.data.shift_list.mapper.ShiftMapper
import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.Shift
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod
import ru.gardetra.sbis.mobile.ofd_reports.generated.ShiftListInfo

/** A one-day request maps a numbered record to a single shift with its own shift and receipt counts. */
@RunWith(RobolectricTestRunner::class)
class ShiftMapperTest {

    @Test
    fun `a shift of a one-day request keeps its shift count apart from its receipt count`() {
        // The mapper's period is assigned before apply runs, and DatePeriod.fromDay on the current
        // date makes it a one-day request.
        val mapper = ShiftMapper(RuntimeEnvironment.getApplication()).apply { period = DatePeriod.fromDay(Date()) }
        val record = ShiftListInfo(
            3, "16.12.2026", "2026-12-16 09:00:00+0300", null, Date(), 1,
            BigDecimal(350), 2, BigDecimal(200), BigDecimal(150), BigDecimal.ZERO
        )

        // The cast throws ClassCastException if the mapper returns any other item type for this
        // record.
        val shift = mapper.apply(record) as Shift

        // The expected counts 1 and 2 differ, so a mapper that filled both counts from one source
        // would fail one of these two checks.
        assertEquals(1, shift.shiftCount)
        assertEquals(2, shift.revenueCount)
        assertEquals(true, shift.isOpen)
    }
}
