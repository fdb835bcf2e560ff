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

/** The receipt contact asked on the payment screen (its toolbar menu in portrait): checked, then the paid receipt goes to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp-port")
class SendReceiptTest {

    private lateinit var driver: AppDriver

    @Before
    fun openReceiptContacts() {
        val register = ShiftKkmFacade.instance()
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
        driver.keys("125").tap("Добавить по цене").keys("75").tap("Добавить по цене").tap("Оплатить")
            .tap("cashboxes_hidden_actions_button").tap("Чек")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    @Test
    fun `the paid receipt goes to the e-mail given before payment`() {
        val sale = CommonSaleFacade.instance().getActiveSale().uuid
        driver.type("cashboxes_email_input_field", "buyer@example.com").tap("OK").tap("Наличными")
        assertEquals("buyer@example.com", CommonSaleFacade.instance().getReceiptContact(sale))
        assertTrue(screen(), "Позиций нет" in driver.texts())
    }

    @Test
    fun `a wrong phone is refused`() {
        driver.type("cashboxes_phone_input_field", "12345").tap("OK")
        assertTrue(screen(), "Неверный телефон или электронная почта" in driver.texts())
    }
}
