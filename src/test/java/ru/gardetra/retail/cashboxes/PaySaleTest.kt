/*
 * Pays a two-item sale of 125 and 75 through the payment screen in several ways, then checks the
 * drawer, the latest receipt and the sale left behind. Setup opens a shift if needed, clears the
 * active sale and its client, makes computation-scheduler work run in place, and goes to payment.
 * Teardown restores RxJava's schedulers.
 */
package ru.gardetra.retail.cashboxes

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus
import ru.gardetra.service.pcs.mobile.generated.ProductCodeService

/** A sale of two items paid from the sale screen: in cash with change, by card, with too little cash, and with marked goods whose codes are checked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PaySaleTest {

    private lateinit var driver: AppDriver
    private val register = ShiftKkmFacade.instance()

    @Before
    fun openPaymentForTwoItems() {
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        // Clearing the client as well keeps a client chosen in one test from reaching the next
        // test's receipt.
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid); it.setClient(it.getActiveSale().uuid, null) }
        // The client search waits for a pause in typing: here the pause passes in place.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        driver = AppDriver().launch().signIn().tap("Продажа")
        driver.keys("125").tap("Добавить по цене").keys("75").tap("Добавить по цене").tap("Оплатить")
        // 125 + 75 = 200 is the total every test starts from.
        assertTrue(screen(), "К оплате: 200.00" in driver.texts())
    }

    /**
     * Without the reset the trampoline handler would stay installed for later test classes.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun screen(): String = driver.screen().joinToString("\n")

    /**
     * single fails unless the register reports exactly one info entry.
     */
    private fun cash(): BigDecimal = register.shiftKkmInfo.single().moneyInTheCash

    /**
     * The tests read the first operation as the receipt just made.
     */
    private fun lastReceipt() = register.getOperationKkmCardsByFilter(OperationKkmFilter()).list.first()

    @Test
    fun `cash over the total shows the change, the receipt closes the sale and the drawer keeps the total`() {
        val before = cash()
        // 250 in cash against 200 gives change of 50, yet the drawer grows only by the 200 total.
        driver.type("retail_views_money_input_cash", "250")
        assertTrue(screen(), "Сдача: 50.00" in driver.texts())
        driver.tap("Наличными")
        assertEquals(before + BigDecimal("200.00"), cash())
        assertEquals(OperationKkmPaymentType.CASH, lastReceipt().paymentType)
        assertTrue(screen(), "Позиций нет" in driver.texts())
    }

    @Test
    fun `a card payment is confirmed after the terminal and leaves the drawer as it was`() {
        val before = cash()
        driver.tap("Картой").tap("Оплачено")
        // compareTo is used because a card payment should leave the amount unchanged whatever its
        // scale.
        assertEquals(0, before.compareTo(cash()))
        assertEquals(OperationKkmPaymentType.CASHLESS, lastReceipt().paymentType)
        assertTrue(screen(), "Позиций нет" in driver.texts())
    }

    @Test
    fun `a marking code withdrawn before paying stops the payment`() {
        // Back on the sale screen the shoes are found by barcode and their marking code scanned,
        // making three positions.
        driver.back().type("Штрихкод или код", "4600000000097").tap("Найти").scan("010460000000009721SHOES0003")
        // The code is withdrawn after the scan, so only the pre-payment check can catch it.
        ProductCodeService.instance().withdrawnCodes += "010460000000009721SHOES0003"
        driver.tap("Оплатить").type("retail_views_money_input_cash", "3200").tap("Наличными").wait(CommonSaleFacade.CODE_CHECK_MILLIS)
        assertTrue(screen(), "Коды маркировки не прошли проверку" in driver.texts())
        assertTrue(screen(), driver.texts().any { it.startsWith("Туфли") })
        driver.tap("Отмена")
        // The sale keeps all three positions after the cancel.
        assertEquals(3, CommonSaleFacade.instance().getActiveSale().positions.size)
    }

    @Test
    fun `the payment waits for the marking-code check in a dialog that closes and pays when the check answers`() {
        driver.back().type("Штрихкод или код", "4600000000097").tap("Найти").scan("010460000000009721SHOES0008")
        driver.tap("Оплатить").type("retail_views_money_input_cash", "3200").tap("Наличными")
        // Before CODE_CHECK_MILLIS pass the dialog is up; after them the sale is paid at 200 +
        // 3000 for the shoes = 3200.
        assertTrue(screen(), "Коды маркировки проверяются: оплата продолжится после проверки" in driver.texts())
        driver.wait(CommonSaleFacade.CODE_CHECK_MILLIS)
        assertTrue(screen(), "Позиций нет" in driver.texts())
        assertEquals(BigDecimal("3200.00"), lastReceipt().sum)
    }

    @Test
    fun `cancel while the marking codes are checked leaves the sale unpaid`() {
        val before = cash()
        driver.back().type("Штрихкод или код", "4600000000097").tap("Найти").scan("010460000000009721SHOES0009")
        // Cancel is tapped before the check answers; waiting out the check afterwards must not pay
        // the sale.
        driver.tap("Оплатить").type("retail_views_money_input_cash", "3200").tap("Наличными").tap("Отмена")
        driver.wait(CommonSaleFacade.CODE_CHECK_MILLIS)
        assertEquals(before, cash())
        assertEquals(3, CommonSaleFacade.instance().getActiveSale().positions.size)
    }

    @Test
    fun `a marking code sold once is refused as withdrawn in the next sale`() {
        driver.back().type("Штрихкод или код", "4600000000097").tap("Найти").scan("010460000000009721SHOES0007")
        // The first sale waits out the check and is paid; the same code scanned into the next sale
        // is then refused.
        driver.tap("Оплатить").wait(CommonSaleFacade.CODE_CHECK_MILLIS).type("retail_views_money_input_cash", "3200").tap("Наличными")
        driver.scan("4600000000097").scan("010460000000009721SHOES0007")
        assertTrue(screen(), "Код маркировки выведен из оборота" in driver.texts())
    }

    @Test
    fun `cash less than the total is refused and the sale stays open`() {
        val before = cash()
        // 100 is below the 200 total, so nothing is paid and both positions stay.
        driver.type("retail_views_money_input_cash", "100").tap("Наличными")
        assertTrue(screen(), "Сумма оплаты меньше суммы чека" in driver.texts())
        assertEquals(before, cash())
        assertEquals(2, CommonSaleFacade.instance().getActiveSale().positions.size)
    }

    @Test
    fun `a 10 % discount from the discount button lowers the sum to pay and the receipt`() {
        // 10% off 200 gives 180, the sum that both the drawer and the receipt get.
        driver.tap("Скидка").type("sale_register_discount_value", "10%").tap("Применить")
        assertTrue(screen(), "К оплате: 180.00" in driver.texts())
        val before = cash()
        driver.tap("Наличными")
        assertEquals(before + BigDecimal("180.00"), cash())
        assertEquals(BigDecimal("180.00"), lastReceipt().sum)
    }

    @Test
    fun `an item sold on the patent splits the sum by tax system and each system lists its own positions`() {
        // The 777 item, Kefir at 70, is taxed on the patent, so the payment shows 70 under the
        // patent and the other 200 under ОСН.
        driver.back().type("Штрихкод или код", "777").tap("Найти").tap("Оплатить")
        driver.tap("Патент: 70.00")
        assertTrue(screen(), "Кефир 70.00 × 1" in driver.texts() && "Товар по цене 125.00 × 1" !in driver.texts())
        // The list closes by a tap outside it, as a person closes it.
        ShadowDialog.getLatestDialog().cancel()
        // Each button opens the list of its own system's positions only.
        driver.tap("ОСН: 200.00")
        assertTrue(screen(), listOf("ОСН", "Товар по цене 125.00 × 1", "Товар по цене 75.00 × 1").all { it in driver.texts() } && "Кефир 70.00 × 1" !in driver.texts())
    }

    @Test
    fun `on credit the client is asked, the receipt records the credit and the drawer takes no cash`() {
        val before = cash()
        driver.tap("cashboxes_payment_type_button").tap("Кредит")
        // wait(1000) lets the typing pause pass so the search shows the client row.
        driver.type("Телефон или имя", "иванов").wait(1000).tap("Иванов Иван Иванович  +79001234567")
        driver.tap("Наличными")
        assertEquals(before, cash())
        // A credit sale leaves the drawer as it was and records the full 200 as credit, with the
        // client's e-mail as contact.
        assertEquals(BigDecimal("200.00"), lastReceipt().creditSum)
        assertEquals("ivanov@example.com", lastReceipt().contact)
    }

    @Test
    fun `a prepayment by card charges the typed amount, not the whole check`() {
        driver.tap("cashboxes_payment_type_button").tap("Предоплата")
        driver.type("Телефон или имя", "иванов").wait(1000).tap("Иванов Иван Иванович  +79001234567")
        // Only 50 of the 200 is charged and recorded as prepaid.
        driver.type("retail_views_money_input_cash", "50").tap("Картой").tap("Оплачено")
        assertEquals(0, BigDecimal(50).compareTo(lastReceipt().prepaidSum))
    }

    @Test
    fun `the client chosen on the sale screen reaches the payment screen with the contact`() {
        // The client is picked on the sale screen, before payment; the credit receipt then takes
        // the client's phone as contact.
        driver.back().tap("Клиент").type("Телефон или имя", "петрова").wait(1000).tap("Петрова Анна Сергеевна  +79007654321")
        driver.tap("Оплатить").tap("cashboxes_payment_type_button").tap("Кредит")
        assertTrue(screen(), "К оплате: 200.00" in driver.texts())
        driver.tap("Наличными")
        assertEquals(BigDecimal("200.00"), lastReceipt().creditSum)
        assertEquals("+79007654321", lastReceipt().contact)
    }
}
