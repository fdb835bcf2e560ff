/*
 * Robolectric UI tests of the serial number prompt for the item found by code 4600000000103. Setup
 * opens the shift if needed and empties the active sale. Tests check three refusals: a number
 * failing the item's template, tooltip included, a number already in the sale, and a number sold
 * in an earlier paid sale. They also check that an accepted number closes the prompt and is stored
 * on the position.
 */
package ru.gardetra.retail.sale_register

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** An item with serial numbers asks for one: a number of the wrong form is refused, a right one adds the item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SerialNumberTest {

    private lateinit var driver: AppDriver

    @Before
    fun openShiftAndSignIn() {
        val register = ShiftKkmFacade.instance()
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    @Test
    fun `a serial number of the wrong form is refused and a right one adds the item`() {
        driver.type("Штрихкод или код", "4600000000103").tap("Найти")
        // The prompt's title names the item; its absence later shows the prompt closed.
        assertTrue(screen(), "Серийный номер: Смартфон" in driver.texts())

        driver.type("Серийный номер", "12-3").tap("Готово")
        // 12-3 fails the template, and the prompt stays open behind the tooltip.
        assertTrue(screen(), "Серийный номер не соответствует шаблону" in driver.texts())
        // The error tooltip closes on a tap elsewhere.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        // Dismissing the tooltip leaves the prompt open for another try.
        assertTrue(screen(), "Серийный номер: Смартфон" in driver.texts())

        driver.type("Серийный номер", "SN12345678").tap("Готово")
        assertFalse(screen(), "Серийный номер: Смартфон" in driver.texts())
        // An accepted number closes the prompt and adds one position at 15000.00.
        assertTrue(screen(), "Смартфон 15000.00 × 1 = 15000.00" in driver.texts())
    }

    @Test
    fun `the same serial number twice in a sale is refused`() {
        driver.type("Штрихкод или код", "4600000000103").tap("Найти")
        driver.type("Серийный номер", "SN87654321").tap("Готово")
        // Finding the same item again opens the prompt again rather than raising a quantity.
        driver.type("Штрихкод или код", "4600000000103").tap("Найти")
        driver.type("Серийный номер", "SN87654321").tap("Готово")
        assertTrue(screen(), "Товар с серийным номером SN87654321 уже есть в продаже" in driver.texts())
        // Only the first position exists, holding the number.
        assertEquals(listOf("SN87654321"), CommonSaleFacade.instance().getActiveSale().positions.map { it.serialNumber })
    }

    @Test
    fun `a serial number sold in a paid sale is sold`() {
        driver.type("Штрихкод или код", "4600000000103").tap("Найти")
        driver.type("Серийный номер", "SN11223344").tap("Готово")
        // Paying the full 15000 in cash completes the sale and leaves the screen with no
        // positions.
        driver.tap("Оплатить").type("retail_views_money_input_cash", "15000").tap("Наличными")
        assertTrue(screen(), "Позиций нет" in driver.texts())

        driver.type("Штрихкод или код", "4600000000103").tap("Найти")
        driver.type("Серийный номер", "SN11223344").tap("Готово")
        // After payment the number counts as sold, with a message different from the one for a
        // number still in the sale.
        assertTrue(screen(), "Товар с серийным номером SN11223344 уже продан" in driver.texts())
    }
}
