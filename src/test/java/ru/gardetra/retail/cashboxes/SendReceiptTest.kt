/*
 * Checks the portrait payment screen of a 125 and 75 sale: the receipt contact entered from the
 * hidden actions menu, its checks, and the toolbar buttons.
 */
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
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** The payment screen in portrait: the receipt contact asked from its toolbar menu (checked, then the paid receipt goes to it) and its toolbar buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp-port")
class SendReceiptTest {

    private lateinit var driver: AppDriver

    @Before
    fun openPayment() {
        val register = ShiftKkmFacade.instance()
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        // Clearing the active sale keeps earlier tests' positions out of the total.
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
        driver.keys("125").tap("Добавить по цене").keys("75").tap("Добавить по цене").tap("Оплатить")
    }

    /**
     * Opens the contact dialog from the hidden actions menu and returns the driver for chaining.
     */
    private fun receiptContacts() = driver.tap("cashboxes_hidden_actions_button").tap("Чек")

    private fun screen(): String = driver.screen().joinToString("\n")

    @Test
    fun `the paid receipt goes to the e-mail given before payment`() {
        // Read before paying, because the receipt is then found by this same id.
        val sale = CommonSaleFacade.instance().getActiveSale().uuid
        receiptContacts().type("cashboxes_email_input_field", "buyer@example.com").tap("OK").tap("Наличными")
        // first with a predicate fails if no receipt carries the sale's id.
        val receipt = ShiftKkmFacade.instance().getOperationKkmCardsByFilter(OperationKkmFilter()).list.first { it.uuid == sale }
        assertEquals("buyer@example.com", receipt.contact)
        assertTrue(screen(), "Позиций нет" in driver.texts())
        // The paid receipt is then opened from the shift's sales to see the e-mail line, expanding
        // the point when the current shift is not offered directly.
        driver.tap("Смены").tap("cashboxes_shift_item_title")
        if ("Текущая смена" !in driver.texts()) {
            driver.tap("Магазин на Садовой")
            driver.tap(driver.texts().first { it.startsWith("Смена №") && "открыта" in it })
        }
        driver.tap("Продажи смены").tap("cashboxes_sales_item_amount")
        assertTrue(screen(), driver.texts().any { "Электронный чек: buyer@example.com" in it })
    }

    @Test
    fun `the menu offers no invoice while invoice links are off`() {
        driver.tap("cashboxes_hidden_actions_button")
        // With invoice links off the menu has Чек but no Счет.
        assertTrue(screen(), "Чек" in driver.texts() && "Счет" !in driver.texts())
    }

    @Test
    fun `a wrong phone is refused`() {
        // Five digits are refused as a phone.
        receiptContacts().type("cashboxes_phone_input_field", "12345").tap("OK")
        assertTrue(screen(), "Неверный телефон или электронная почта" in driver.texts())
    }

    @Test
    fun `the toolbar's comment button asks for the comment`() {
        driver.tap("cashboxes_comment_button")
        // The comment prompt is found through its field's text in the screen dump.
        assertTrue(screen(), driver.texts().any { "field: Комментарий" in it })
    }
}
