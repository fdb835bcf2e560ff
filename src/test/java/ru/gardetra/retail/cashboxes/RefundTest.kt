package ru.gardetra.retail.cashboxes

import java.math.BigDecimal
import org.junit.Assert.assertEquals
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

/** A receipt paid in cash, refunded from the shift's sales list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class RefundTest {

    private lateinit var driver: AppDriver
    private val register = ShiftKkmFacade.instance()

    @Before
    fun payTwoItemsAndOpenTheReceipt() {
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
        driver.keys("125").tap("Добавить по цене").keys("75").tap("Добавить по цене").tap("Оплатить").tap("Наличными")
        driver.tap("Смены").tap("cashboxes_shift_item_title")
        if ("Текущая смена" !in driver.texts()) {
            driver.tap("Магазин на Садовой")
            driver.tap(driver.texts().first { it.startsWith("Смена №") && "открыта" in it })
        }
        driver.tap("Продажи смены").tap("cashboxes_sales_item_amount")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    private fun cash(): BigDecimal = register.shiftKkmInfo.single().moneyInTheCash

    @Test
    fun `the whole receipt is refunded in cash and the sales list shows the refund`() {
        val before = cash()
        driver.tap("Вернуть")
        assertTrue(screen(), "К оплате: 200.00" in driver.texts())
        driver.tap("Наличными")
        assertEquals(before - BigDecimal("200.00"), cash())
        assertTrue(screen(), "Вернуть" !in driver.texts())
        driver.back()
        assertTrue(screen(), listOf("Возврат", "-200.00").all { it in driver.texts() })
    }

    @Test
    fun `a part refunded leaves only the other position to refund`() {
        val before = cash()
        driver.tap("Товар по цене 125.00 × 1").tap("Вернуть")
        assertTrue(screen(), "К оплате: 75.00" in driver.texts())
        driver.tap("Наличными")
        assertEquals(before - BigDecimal("75.00"), cash())
        assertTrue(screen(), "Товар по цене 125.00 × 1" in driver.texts() && "Товар по цене 75.00 × 1" !in driver.texts())
    }
}
