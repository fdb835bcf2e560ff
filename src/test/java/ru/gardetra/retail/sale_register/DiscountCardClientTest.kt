/*
 * Robolectric UI tests of the sale register's discount card and client flows, driven through
 * AppDriver on a landscape 1280×800 configuration. Setup reads the shift and the active sale
 * through instance() and resets them before launch: it opens the shift if needed, empties the
 * sale, detaches its client and removes any card. This leaves each test starting from a sale with
 * no card or client line. Tests tap and type by visible text, then check the driver's texts or,
 * for a client edit, the stored client in ClientService. The joined screen dump is every
 * assertion's message, so a failure shows what was on screen.
 */
package ru.gardetra.retail.sale_register

import android.widget.EditText
import io.reactivex.plugins.RxJavaPlugins
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.gardetra.sbis.crm.generated.ClientService
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** A discount card is found by its number and attached with its owner; another client is then chosen for the sale. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class DiscountCardClientTest {

    private lateinit var driver: AppDriver

    @Before
    fun openShiftAndSignIn() {
        val register = ShiftKkmFacade.instance()
        // The shift is opened only when it is not already open, with ten as the opening amount; an
        // open shift is left as it is.
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        CommonSaleFacade.instance().let { facade ->
            val sale = facade.getActiveSale()
            // Positions, client and card are all reset, so "Карта:" and "Клиент:" lines left by an
            // earlier test cannot satisfy this test's assertions.
            facade.clearSale(sale.uuid)
            facade.setClient(sale.uuid, null)
            // A null card number means no card is attached, and removeDiscountCard is skipped.
            facade.getSaleData(sale.uuid).saleEntireData.discountCardNumber?.let { facade.removeDiscountCard(sale.uuid, it) }
        }
        // Launch and sign-in come only after the reset, so the sale screen opened by the "Продажа"
        // tap shows the emptied sale.
        driver = AppDriver().launch().signIn().tap("Продажа")
    }

    /**
     * Any RxJava hooks installed through RxJavaPlugins during a test are dropped so they do not
     * reach the next test.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Joined screen dump passed as every assertion's failure message.
     */
    private fun screen(): String = driver.screen().joinToString("\n")

    /** [line] is a line of a visible text. */
    private fun shown(line: String): Boolean = driver.texts().any { line in it.lines() }

    /** The error tooltip covers the dialog for the driver; a person types into the card field under it. */
    private fun typeUnderTooltip(text: String) {
        // The field is looked up by id in the most recent dialog and its text set directly, since
        // the driver would reach the tooltip instead.
        ShadowDialog.getLatestDialog().requireViewById<EditText>(R.id.sale_register_card_number_input_field).setText(text)
        // The driver settles after the text change so the following assertions see the app's
        // response to it.
        driver.settle()
    }

    @Test
    fun `a card is attached with its owner, then a client found by name replaces the owner`() {
        driver.tap("Дисконтная карта")
        driver.type("Номер карты", "9999").tap("retail_common_base_dialog_accept")
        // An unknown number such as 9999 is refused with a tooltip while the card dialog stays
        // open.
        assertTrue(screen(), "Карта не найдена" in driver.texts())

        typeUnderTooltip("1000002")
        // Entering a new number in the field removes the tooltip.
        assertFalse(screen(), "Карта не найдена" in driver.texts())
        driver.tap("retail_common_base_dialog_accept")
        // shown() is used because card and client appear as lines of a multi-line text, which a
        // plain "in texts()" check would miss.
        assertTrue(screen(), shown("Карта: 1000002"))
        assertTrue(screen(), shown("Клиент: Петрова Анна Сергеевна"))

        driver.tap("Клиент")
        assertTrue(screen(), "Сейчас: Петрова Анна Сергеевна" in driver.texts())
        // The one-second wait lets the name search return before a result is tapped; the result
        // text holds the name and phone separated by two spaces.
        driver.type("Телефон или имя", "иванов").wait(1000)
        driver.tap("Иванов Иван Иванович  +79001234567")
        // Choosing another client keeps the card that was attached with the previous owner.
        assertTrue(screen(), shown("Карта: 1000002"))
        assertTrue(screen(), shown("Клиент: Иванов Иван Иванович"))
    }

    @Test
    fun `the card's percent lowers the total`() {
        driver.keys("200").tap("Добавить по цене")
        driver.tap("Дисконтная карта")
        driver.type("Номер карты", "1000001").tap("retail_common_base_dialog_accept")
        // Worked number: an item added at 200 with card 1000001 gives a total of 190.00, a 5%
        // reduction.
        assertTrue(screen(), "Итого: 190.00" in driver.texts())
    }

    @Test
    fun `a client is created with contacts and attached, then changed`() {
        driver.tap("Клиент")
        driver.type("Имя клиента", "Сидоров Петр").type("Телефон клиента", "+79005554433").type("Почта клиента", "sid@example.com")
        driver.tap("Создать клиента")
        assertTrue(screen(), shown("Клиент: Сидоров Петр"))

        driver.tap("Клиент")
        driver.type("Телефон клиента", "+79005550000").tap("Сохранить клиента")
        assertTrue(screen(), shown("Клиент: Сидоров Петр"))
        // The client is read back by the uuid stored on the active sale: the new phone replaced
        // the old one while the email given at creation is kept.
        val client = ClientService.instance().read(CommonSaleFacade.instance().let { it.getSaleData(it.getActiveSale().uuid) }.clientData!!.uuid!!)!!
        assertEquals("+79005550000", client.phone)
        assertEquals("sid@example.com", client.email)
    }
}
