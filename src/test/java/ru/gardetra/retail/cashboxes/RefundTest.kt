/*
 * Each test starts from a cash receipt of 125 and 75, opened from the current shift's sales list.
 * The tests refund it fully, partly, with a wrong sum or late, or first sell a serial-numbered or
 * marked item and refund that. Cash, the receipt list and the payment fragment's arguments show
 * the outcome.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature
import ru.gardetra.retail.sale_register.MarkingCodeTest
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFacade
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter
import ru.gardetra.sbis.design.retail_models.Amount
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_app.RetailAppPlugin
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** A receipt paid in cash, refunded from the shift's sales list: in whole or in part, with its reason, contact and codes, or refused by the core. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class RefundTest {

    private lateinit var driver: AppDriver
    private val register = ShiftKkmFacade.instance()

    @Before
    fun payTwoItemsAndOpenTheReceipt() {
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        // The active sale is cleared so the receipt holds only the two items added here.
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
        driver.keys("125").tap("Добавить по цене").keys("75").tap("Добавить по цене").tap("Оплатить").tap("Наличными")
        openReceipt("cashboxes_sales_item_amount")
    }

    /** Чек [receipt] (сумма или id строки) из продаж текущей смены. */
    private fun openReceipt(receipt: String) {
        driver.tap("Смены").tap("cashboxes_shift_item_title")
        // A day with one shift shows the current shift at once; otherwise the point is expanded
        // and the open shift picked by its title.
        if ("Текущая смена" !in driver.texts()) {
            driver.tap("Магазин на Садовой")
            driver.tap(driver.texts().first { it.startsWith("Смена №") && "открыта" in it })
        }
        driver.tap("Продажи смены").tap(receipt)
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    private fun cash(): BigDecimal = register.shiftKkmInfo.single().moneyInTheCash

    @Test
    fun `the whole receipt is refunded in cash and the sales list shows the refund`() {
        val before = cash()
        driver.tap("Вернуть").tap("Возврат по требованию покупателя")
        assertTrue(screen(), "К оплате: 200.00" in driver.texts())
        driver.tap("Наличными")
        // Refunding the whole 200 in cash takes it out of the drawer and removes the Вернуть
        // button; the sales list then shows the refund as -200.00.
        assertEquals(before - BigDecimal("200.00"), cash())
        assertTrue(screen(), "Вернуть" !in driver.texts())
        driver.back()
        assertTrue(screen(), listOf("Возврат", "-200.00").all { it in driver.texts() })
    }

    @Test
    fun `a refund paid with another sum than the positions' shows the core's text and the receipt can still be refunded`() {
        val before = cash()
        // 100 against positions totalling 200 is refused with the core's message; the drawer is
        // unchanged and the receipt can still be refunded.
        driver.tap("Вернуть").tap("Возврат по требованию покупателя").type("retail_views_money_input_cash", "100").tap("Наличными")
        assertTrue(screen(), "Сумма возврата не равна сумме позиций" in driver.texts())
        driver.tap("OK")
        assertEquals(before, cash())
        assertTrue(screen(), "Вернуть" in driver.texts())
    }

    @Test
    fun `a refund refused after the user went on to the settings shows the core's text there`() {
        // The first operation is the receipt paid in setup.
        val sale = register.getOperationKkmCardsByFilter(OperationKkmFilter()).list.first().uuid
        // Every returnable position with its full quantity, so a whole refund.
        val positions = CommonSaleFacade.instance().getReturnablePositions(sale).map { ReturnNomenclature(it.uuid, it.quantity) }
        // Moving to the settings first checks that the error still reaches the screen now shown.
        driver.tap("Настройки")
        // The refund answers only now, as a slow register does, with another sum than the positions'.
        RetailAppPlugin.refundDelegate.refundCheck(sale, positions, 0, Amount(cash = BigDecimal(100)), Contacts(), null)
        // settle lets the answer's UI work finish before the texts are read.
        driver.settle()
        assertTrue(screen(), "Сумма возврата не равна сумме позиций" in driver.texts())
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-port")
    fun `in portrait the refund's menu has no discount, and the return receipt shows the reason and the contact given`() {
        // In portrait the extra actions sit behind the hidden-actions button.
        driver.tap("Вернуть").tap("Брак").tap("cashboxes_hidden_actions_button")
        assertTrue(screen(), "Чек" in driver.texts() && "Скидка" !in driver.texts())
        driver.tap("Чек").type("cashboxes_email_input_field", "buyer@example.com").tap("OK").tap("Наличными")
        // The refund row is found by its -200.00 amount in the sales list.
        driver.back().tap("-200.00")
        assertTrue(screen(), driver.texts().any { "Причина возврата: Брак" in it && "Электронный чек: buyer@example.com" in it })
    }

    @Test
    fun `a part refunded leaves only the other position to refund`() {
        val before = cash()
        // Tapping the 125 row leaves it out, so only 75 is refunded (200 - 125 = 75). Afterwards
        // the 125 row remains refundable and the 75 row is gone.
        driver.tap("Товар по цене 125.00 × 1").tap("Вернуть").tap("Возврат по требованию покупателя")
        assertTrue(screen(), "К оплате: 75.00" in driver.texts())
        driver.tap("Наличными")
        assertEquals(before - BigDecimal("75.00"), cash())
        assertTrue(screen(), "Товар по цене 125.00 × 1" in driver.texts() && "Товар по цене 75.00 × 1" !in driver.texts())
    }

    @Test
    fun `a refund of the smartphone asks its serial, refuses one of the wrong form and takes the return reason picked`() {
        // A separate sale of the smartphone at 15000 needs a serial number before it is added.
        driver.tap("Продажа").type("Штрихкод или код", "4600000000103").tap("Найти")
        driver.type("Серийный номер", "SN12345678").tap("Готово").tap("Оплатить").tap("Наличными")
        openReceipt("15000.00")
        driver.tap("Вернуть")
        assertTrue(screen(), "Серийный номер возврата: Смартфон" in driver.texts())
        // 12-3 fails the serial template; after OK a well-formed number passes and the reason list
        // follows.
        driver.type("Серийный номер", "12-3").tap("OK")
        assertTrue(screen(), "Серийный номер не соответствует шаблону" in driver.texts())
        driver.tap("OK").tap("Вернуть").type("Серийный номер", "SN00000001").tap("OK")
        assertTrue(screen(), listOf("Причина возврата", "Брак").all { it in driver.texts() })
        driver.tap("Брак")
        assertTrue(screen(), "К оплате: 15000.00" in driver.texts())
        // The reason's id comes from the reason facade by name and must equal the REASON_KEY
        // argument given to the payment fragment.
        val defect = RefusalReasonFacade.instance().list(RefusalReasonFilter()).result.single { it.name == "Брак" }.id
        assertEquals(defect, payment().requireArguments().getInt(PaymentFragment.REASON_KEY))
    }

    @Test
    fun `a refund of marked shoes asks their code and refuses a code of another item`() {
        driver.tap("Продажа").type("Штрихкод или код", "4600000000097").tap("Найти")
        // Scanned with the helper shared with the sale-register marking tests.
        MarkingCodeTest.scanMarkingCode(driver, SHOES_CODE)
        // Waiting CODE_CHECK_MILLIS lets the code check finish so payment goes through at once.
        driver.tap("Оплатить").wait(CommonSaleFacade.CODE_CHECK_MILLIS).tap("Наличными")
        openReceipt("3000.00")
        driver.tap("Вернуть")
        assertTrue(screen(), "Код маркировки возврата: Туфли" in driver.texts())
        // A code of another item is refused before the matching SHOES_CODE is accepted.
        driver.type("Код маркировки", "010460000000001121BREAD0001").tap("OK")
        assertTrue(screen(), "Код маркировки не соответствует товару" in driver.texts())
        driver.tap("OK").tap("Вернуть").type("Код маркировки", SHOES_CODE).tap("OK")
        assertTrue(screen(), "Причина возврата" in driver.texts())
    }

    private fun payment(): PaymentFragment {
        // Collects fragments depth-first through child managers; single fails if the payment
        // fragment is missing or present twice.
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((driver.activity as FragmentActivity).supportFragmentManager).filterIsInstance<PaymentFragment>().single()
    }

    private companion object {
        const val SHOES_CODE = "010460000000009721SHOES0001\u001D93ab12"
    }
}
