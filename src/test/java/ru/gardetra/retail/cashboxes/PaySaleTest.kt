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
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus
import ru.gardetra.service.pcs.mobile.generated.ProductCodeService

/** A sale of two items paid from the sale screen: in cash with change, by card, and with too little cash. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PaySaleTest {

    private lateinit var driver: AppDriver
    private val register = ShiftKkmFacade.instance()

    @Before
    fun openPaymentForTwoItems() {
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
        driver.keys("125").tap("Добавить по цене").keys("75").tap("Добавить по цене").tap("Оплатить")
        assertTrue(screen(), "К оплате: 200.00" in driver.texts())
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    private fun cash(): BigDecimal = register.shiftKkmInfo.single().moneyInTheCash

    private fun lastReceipt() = register.getOperationKkmCardsByFilter(OperationKkmFilter()).list.first()

    @Test
    fun `cash over the total shows the change, the receipt closes the sale and the drawer keeps the total`() {
        val before = cash()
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
        assertEquals(0, before.compareTo(cash()))
        assertEquals(OperationKkmPaymentType.CASHLESS, lastReceipt().paymentType)
        assertTrue(screen(), "Позиций нет" in driver.texts())
    }

    @Test
    fun `a marking code withdrawn before paying stops the payment`() {
        driver.back().type("Штрихкод или код", "4600000000097").tap("Найти").scan("010460000000009721SHOES0003")
        ProductCodeService.instance().withdrawnCodes += "010460000000009721SHOES0003"
        driver.tap("Оплатить").type("retail_views_money_input_cash", "3200").tap("Наличными")
        assertTrue(screen(), "Коды маркировки не прошли проверку" in driver.texts())
        assertTrue(screen(), driver.texts().any { it.startsWith("Туфли") })
        driver.tap("Отмена")
        assertEquals(3, CommonSaleFacade.instance().getActiveSale().positions.size)
    }

    @Test
    fun `cash less than the total is refused and the sale stays open`() {
        val before = cash()
        driver.type("retail_views_money_input_cash", "100").tap("Наличными")
        assertTrue(screen(), "Сумма оплаты меньше суммы чека" in driver.texts())
        assertEquals(before, cash())
        assertEquals(2, CommonSaleFacade.instance().getActiveSale().positions.size)
    }
}
