/*
 * Robolectric UI test of the reports section, fed by a shift recorded directly through
 * ShiftKkmFacade. Setup closes any open shift and opens a new one with zero cash. It books two
 * correction sales, 200 in cash and 150 cashless, and closes the shift before the app is launched
 * and "Отчёты" opened. The test then checks the revenue captions, the chart view's column data,
 * and the shift, receipt and employee texts against these sums.
 */
package ru.gardetra.sbis.business.business_retail

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.business.business_chart.ui.view.ChartView
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.sale.mobile.generated.CheckCorrectionModel
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmOperationType
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** The reports section after a closed shift with two sales: the revenue chart, the shift list, the sales tree and the sales by employee. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class RetailReportsTest {

    private val register = ShiftKkmFacade.instance()

    private lateinit var driver: AppDriver

    @Before
    fun shiftWithSales() {
        // Closing any open shift first means openShift always starts a fresh one.
        if (register.shiftStatus == ShiftStatus.OPENED) register.closeShift()
        register.openShift(BigDecimal.ZERO)
        // Corrections record the sales without going through the sale screen.
        register.correction(CheckCorrectionModel(OperationKkmOperationType.SALE, OperationKkmPaymentType.CASH, BigDecimal(200), "продажа"))
        register.correction(CheckCorrectionModel(OperationKkmOperationType.SALE, OperationKkmPaymentType.CASHLESS, BigDecimal(150), "продажа"))
        register.closeShift()
        driver = AppDriver().launch().signIn().tap("Отчёты")
    }

    @Test
    fun `the reports show this month's revenue against the last month's, the shift, the receipts and the cashier with their sums`() {
        val screen = driver.screen().joinToString("\n")
        val texts = driver.texts()
        // Подписи периодов: прошлый месяц первым.
        val periods = texts.filter { it.matches(Regex(".+ \\d{4}: .+")) }
        // Worked number: 0,00 for the previous month, and 200 + 150 = 350,00 for the current one.
        assertEquals(screen, listOf("0,00", "350,00"), periods.map { it.substringAfterLast(": ") })
        val columns = (driver.find("business_chart_columns") as ChartView).columnData!!.columns
        // Both sub-columns of a month hold the same value: 0 for last month, 350 for this one.
        assertEquals(listOf(0.0, 0.0), columns[0].subColumns.map { it.value })
        assertEquals(listOf(350.0, 350.0), columns[1].subColumns.map { it.value })
        assertTrue(screen, "Выручка 350,00 · чеков 2 · смен 1" in texts)
        assertTrue(screen, "Наличными 200,00 · безналичными 150,00" in texts)
        assertTrue(screen, texts.any { it.startsWith("Смена №1 · ") })
        assertTrue(screen, texts.any { it.startsWith("закрыта ") })
        assertTrue(screen, "350,00 · чеков 2" in texts)
        // Дерево продаж: чеки месяца с итогом; продажи по сотрудникам.
        assertTrue(screen, "Продажи 350,00 · чеков 2" in texts)
        // Each receipt's sum is its own text; sorting makes the check independent of list order.
        assertEquals(screen, listOf("150,00", "200,00"), texts.filter { it == "200,00" || it == "150,00" }.sorted())
        assertTrue(screen, "Продажа №1" in texts && "Продажа №2" in texts)
        // The employee's sum and receipt count are the text right after the employee's name.
        assertEquals(screen, "350,00 · чеков 2", texts[texts.indexOf("Петров Иван") + 1])
    }
}
