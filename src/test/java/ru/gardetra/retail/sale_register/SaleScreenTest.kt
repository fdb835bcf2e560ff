/*
 * Robolectric UI tests of the sale section with an open shift, each starting from an empty active
 * sale. The first test adds items by price and by code, then checks the lines, the total, the
 * panel layout, the cash drawer counter and the stock warning on payment. The second walks through
 * the expiry and stock warnings to the payment screen, comes back, and empties the sale.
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
import org.robolectric.annotation.Config
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** The sale section with an open shift: positions, total, an item added by price, the panel buttons, the stock and expiry warnings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SaleScreenTest {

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
    fun `an item added by price and by barcode shows in the positions and the total, the drawer opens, a shortage warns before payment`() {
        assertTrue(screen(), "Позиций нет" in driver.texts())
        // keys() types on the price keypad; 125 added by price makes a generic position.
        driver.keys("125").tap("Добавить по цене")
        assertTrue(screen(), "Товар по цене 125.00 × 1 = 125.00" in driver.texts())
        driver.type("Штрихкод или код", "777").tap("Найти").type("Штрихкод или код", "777").tap("Найти")
        assertTrue(screen(), "Кефир 70.00 × 2 = 140.00" in driver.texts())
        // Worked number: 125.00 by price plus 70.00 × 2 for 777 found twice gives 265.00; the two
        // finds merge into one line.
        assertTrue(screen(), "Итого: 265.00" in driver.texts())
        // Beside the price keypad the buttons get a third of the width: clearing stays on the panel, outside "More".
        assertFalse(screen(), "Ещё" in driver.texts())
        // single() requires exactly one shift record; counting before and after the tap makes
        // earlier openings irrelevant.
        val openings = ShiftKkmFacade.instance().shiftKkmInfo.single().cashboxOpenCount
        driver.tap("Открыть ящик")
        assertEquals(openings + 1, ShiftKkmFacade.instance().shiftKkmInfo.single().cashboxOpenCount)
        driver.tap("Оплатить")
        // Payment is held by the stock warning for this sale.
        assertTrue(screen(), "Недостаточно остатка" in driver.texts())
    }

    @Test
    fun `Continue in the expiry and the stock warnings goes on to payment, Delete all empties the sale`() {
        driver.type("Штрихкод или код", "4600000000073").tap("Найти")
        driver.type("Штрихкод или код", "777").tap("Найти").type("Штрихкод или код", "777").tap("Найти")
        driver.tap("Оплатить")
        // The expiry warning comes before the stock warning, and each "Продолжить" passes one of
        // them.
        assertTrue(screen(), "В продаже есть товар с истекшим сроком годности" in driver.texts())
        driver.tap("Продолжить")
        assertTrue(screen(), "Недостаточно остатка" in driver.texts())
        driver.tap("Продолжить")
        // Worked number: 200.00 due minus 140.00 for two of 777 at 70.00 leaves 60.00 for the item
        // found by 4600000000073.
        assertTrue(screen(), "К оплате: 200.00" in driver.texts())

        // Going back from payment returns to the sale, where "Удалить все" clears every position.
        driver.back()
        driver.tap("Удалить все")
        assertTrue(screen(), "Позиций нет" in driver.texts())
    }
}
